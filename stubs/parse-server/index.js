// Stands for the app's hosted backend: the Parse service (data, users, files, cloud functions),
// the geocoding web API that maps/GMapsApiGeocoder calls and the web pages that hold the privacy
// and terms texts. Everything answers on 127.0.0.1:1337 only.
// package.json pins router 2.2.0: parse-server 9.10's direct access (cloud code queries) reads
// Layer.params, which router 2.3 no longer sets.
const path = require('path');
const fs = require('fs');
const express = require('express');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');
const FolderMailAdapter = require('./mail-folder-adapter');
const FolderPushAdapter = require('./push-folder-adapter');

const PORT = 1337;
const HOST = '127.0.0.1';
const SERVER_URL = 'http://' + HOST + ':' + PORT + '/parse';
// Uploaded files (under files/), mails (under mail/) and pushes (under push/) go to this folder.
const DATA = process.env.PARSE_DATA_DIR || path.join(__dirname, '..', '..', 'target', 'parse-data');

const gazetteer = require('./gazetteer.json');

// Folds case and accents, so "málaga" finds "Malaga".
function norm(text) {
  return String(text).normalize('NFD').replace(/[\u0300-\u036f]/g, '').toLowerCase().trim();
}

function distanceKm(lat1, lng1, lat2, lng2) {
  const rad = Math.PI / 180;
  const a = Math.sin((lat2 - lat1) * rad / 2) ** 2 +
    Math.cos(lat1 * rad) * Math.cos(lat2 * rad) * Math.sin((lng2 - lng1) * rad / 2) ** 2;
  return 12742 * Math.asin(Math.sqrt(a));
}

// One place in the shape of a geocoding result (maps/GMapsApiResponse.java).
function toResult(place) {
  const point = (lat, lng) => ({ lat: lat, lng: lng });
  return {
    formatted_address: place.postalCode + ' ' + place.locality + ', ' + place.country,
    address_components: [
      { long_name: place.locality, short_name: place.locality, types: ['locality', 'political'] },
      { long_name: place.postalCode, short_name: place.postalCode, types: ['postal_code'] },
      { long_name: place.country, short_name: place.countryCode, types: ['country', 'political'] }
    ],
    types: ['locality', 'political'],
    geometry: {
      location: point(place.lat, place.lng),
      location_type: 'APPROXIMATE',
      viewport: { northeast: point(place.lat + 0.1, place.lng + 0.1), southwest: point(place.lat - 0.1, place.lng - 0.1) }
    }
  };
}

// ?latlng=LAT,LNG gives the nearest place within 250 km; ?address=TEXT the places whose name
// holds the text (or that the text names).
function geocode(query) {
  let places = [];
  if (query.latlng !== undefined) {
    const parts = String(query.latlng).split(',').map(Number);
    if (parts.length !== 2 || parts.some(isNaN)) {
      return { status: 'INVALID_REQUEST', results: [] };
    }
    const near = gazetteer
      .map(p => ({ p: p, d: distanceKm(parts[0], parts[1], p.lat, p.lng) }))
      .sort((a, b) => a.d - b.d)[0];
    if (near && near.d <= 250) {
      places = [near.p];
    }
  } else if (query.address !== undefined) {
    const text = norm(query.address);
    if (text === '') {
      return { status: 'INVALID_REQUEST', results: [] };
    }
    places = gazetteer.filter(p => norm(p.locality).includes(text) || text.includes(norm(p.locality)));
  } else {
    return { status: 'INVALID_REQUEST', results: [] };
  }
  return { status: places.length ? 'OK' : 'ZERO_RESULTS', results: places.map(toResult) };
}

async function main() {
  fs.mkdirSync(DATA, { recursive: true });
  process.chdir(DATA);
  const server = new ParseServer({
    appId: 'jalroliaAppId',
    clientKey: 'jalroliaClientKey',
    masterKey: 'jalroliaMasterKey',
    appName: 'Swap app',
    databaseURI: process.env.DATABASE_URI || 'postgres://postgres@127.0.0.1:5433/jalrolia',
    serverURL: SERVER_URL,
    publicServerURL: SERVER_URL,
    cloud: path.join(__dirname, 'cloud', 'main.js'),
    allowClientClassCreation: true,
    // Users are readable by other users: the app shows owners, likers, followers and people.
    enforcePrivateUsers: false,
    fileUpload: { enableForPublic: true, enableForAnonymousUser: true, enableForAuthenticatedUser: true },
    // The files adapter writes under files/ in the working folder.
    filesAdapter: new FSFilesAdapter(),
    emailAdapter: new FolderMailAdapter(path.join(DATA, 'mail')),
    push: { adapter: new FolderPushAdapter(path.join(DATA, 'push')) },
    verifyUserEmails: false,
    logLevel: 'warn'
  });
  await server.start();

  const app = express();
  // Health answers once the category seed is in, so a started server has its categories.
  let seeded = false;
  app.get('/parse/health', (req, res, next) => (seeded ? next() : res.status(503).json({ status: 'initializing' })));
  app.use('/parse', server.app);
  app.get('/maps/api/geocode/json', (req, res) => res.json(geocode(req.query)));
  app.get('/texts/:name', (req, res) => {
    if (req.params.name !== 'privacy' && req.params.name !== 'terms') {
      return res.status(404).json({ error: 'not found' });
    }
    const file = path.join(__dirname, 'texts', req.params.name + '.txt');
    res.json({ content: fs.readFileSync(file, 'utf8') });
  });
  app.listen(PORT, HOST, error => {
    if (error) {
      throw error;
    }
    console.log('parse-server listening on ' + SERVER_URL);
    require('./cloud/main.js').seedCategories().then(() => { seeded = true; }, e => {
      console.error('category seed failed', e);
      process.exit(1);
    });
  });
}

main().catch(e => {
  console.error(e);
  process.exit(1);
});
