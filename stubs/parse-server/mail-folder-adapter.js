// Stands for a mail sender (no mail server can be had here): each mail that Parse Server sends,
// such as a password reset, is written as a text file into a folder.
const fs = require('fs');
const path = require('path');

class FolderMailAdapter {
  constructor(folder) {
    this.folder = folder;
  }

  sendMail({ to, subject, text }) {
    fs.mkdirSync(this.folder, { recursive: true });
    const name = Date.now() + '-' + String(to).replace(/[^A-Za-z0-9@._-]/g, '_') + '.txt';
    fs.writeFileSync(path.join(this.folder, name), 'To: ' + to + '\nSubject: ' + subject + '\n\n' + text + '\n');
    return Promise.resolve();
  }
}

module.exports = FolderMailAdapter;
