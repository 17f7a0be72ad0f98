// Stands for the push network (the device's push service can't be had here): each push that Parse
// Server sends is written as a JSON file into a folder, one per target installation, holding the
// installation's id and the payload that the device's receiver would get as com.parse.Data.
const fs = require('fs');
const path = require('path');

let count = 0;

class FolderPushAdapter {
  constructor(folder) {
    this.folder = folder;
  }

  getValidPushTypes() {
    return ['android'];
  }

  send(body, installations) {
    fs.mkdirSync(this.folder, { recursive: true });
    return Promise.resolve(installations.map(installation => {
      const name = Date.now() + '-' + (count++) + '-' + installation.installationId + '.json';
      fs.writeFileSync(path.join(this.folder, name), JSON.stringify({ installationId: installation.installationId, data: body.data }));
      return { transmitted: true, device: { deviceType: installation.deviceType, deviceToken: installation.deviceToken } };
    }));
  }
}

module.exports = FolderPushAdapter;
