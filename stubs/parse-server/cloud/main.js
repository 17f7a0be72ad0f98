// Stands for the app's hosted cloud code: the functions and rules that the app's browse, account,
// people and search screens call, written from what the Java callers send and read.
// Reads run with the caller's session (so other users' private fields stay hidden); writes to
// relations and counters that the client can't make run with the master key.
const fs = require('fs');
const path = require('path');

const MASTER = { useMasterKey: true };

function asCaller(req) {
  return req.user ? { sessionToken: req.user.getSessionToken() } : {};
}

function needUser(req) {
  if (!req.user) {
    throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'A logged user is needed');
  }
}

function geoPoint(value) {
  return value && typeof value.latitude === 'number' ? new Parse.GeoPoint(value.latitude, value.longitude) : null;
}

// A regular expression that finds the text anywhere, escaped for PostgreSQL's regex syntax.
function containing(text) {
  return String(text).replace(/[.*+?^${}()|[\]\\]/g, '\\$&');
}

function page(query, params) {
  query.skip(Number(params.skip) || 0);
  query.limit(params.limit !== undefined && params.limit !== null ? Number(params.limit) : 10);
  return query;
}

// Active items of other users than the caller, with their owner.
function othersActiveItems(req) {
  const query = new Parse.Query('Item');
  query.equalTo('status', 'active');
  if (req.user) {
    query.notEqualTo('user', req.user);
  }
  query.include('user');
  return query;
}

// With a location, the items nearest to it come first (items without a location last); the page
// is cut after sorting.
async function findNearFirst(query, params, options) {
  const point = geoPoint(params.location);
  if (!point) {
    return page(query, params).find(options);
  }
  query.limit(1000);
  const items = await query.find(options);
  const distance = item => (item.get('location') ? item.get('location').kilometersTo(point) : Infinity);
  items.sort((a, b) => distance(a) - distance(b));
  const skip = Number(params.skip) || 0;
  return items.slice(skip, skip + (params.limit !== undefined && params.limit !== null ? Number(params.limit) : 10));
}

// Items: new ones are active with no likes; the owner's saved location and the first picture
// (as thumbnail) are copied onto each saved item.
Parse.Cloud.beforeSave('Item', async req => {
  const item = req.object;
  if (!req.original) {
    if (!item.get('status')) {
      item.set('status', 'active');
    }
    if (item.get('likesCount') === undefined) {
      item.set('likesCount', 0);
    }
  }
  if (item.get('picture01') && (item.dirty('picture01') || !item.get('thumbnail'))) {
    item.set('thumbnail', item.get('picture01'));
  }
  if (item.get('user')) {
    const owner = await new Parse.Query(Parse.User).get(item.get('user').id, MASTER);
    if (owner.get('location')) {
      item.set('location', owner.get('location'));
    }
  }
});

Parse.Cloud.define('getPopular', req => {
  const query = othersActiveItems(req);
  query.descending('likesCount');
  query.addDescending('createdAt');
  return page(query, req.params).find(asCaller(req));
});

Parse.Cloud.define('getActiveCollections', req => {
  const query = new Parse.Query('Collection');
  query.notEqualTo('active', false);
  query.descending('createdAt');
  return page(query, req.params).find(asCaller(req));
});

// A collection's items are those in its "items" relation.
Parse.Cloud.define('getCollectionItems', async req => {
  const collection = await new Parse.Query('Collection').get(req.params.collectionId, asCaller(req));
  const query = collection.relation('items').query();
  query.equalTo('status', 'active');
  query.include('user');
  query.descending('createdAt');
  return page(query, req.params).find(asCaller(req));
});

// Other users' active items whose title or description holds a word of what the given item's
// owner wants (the item's wishes).
Parse.Cloud.define('getMatchingItems', async req => {
  const item = await new Parse.Query('Item').get(req.params.idItem, asCaller(req));
  const words = String(item.get('wishes') || '').toLowerCase().split(/[^\p{L}\p{N}]+/u).filter(w => w.length >= 3);
  if (words.length === 0) {
    return [];
  }
  const pattern = [...new Set(words)].map(containing).join('|');
  const byField = field => {
    const query = new Parse.Query('Item');
    query.equalTo('status', 'active');
    query.notEqualTo('user', item.get('user'));
    query.matches(field, pattern, 'i');
    return query;
  };
  const query = Parse.Query.or(byField('title'), byField('description'));
  query.include('user');
  query.descending('createdAt');
  return findNearFirst(query, req.params, asCaller(req));
});

Parse.Cloud.define('getSearchItems', req => {
  const text = String(req.params.searchText || '').trim();
  const byField = field => {
    const query = othersActiveItems(req);
    if (text) {
      query.matches(field, containing(text), 'i');
    }
    if (Array.isArray(req.params.categoriesFilter) && req.params.categoriesFilter.length > 0) {
      query.containedIn('categories', req.params.categoriesFilter);
    }
    return query;
  };
  const query = text ? Parse.Query.or(byField('title'), byField('description')) : byField('title');
  query.include('user');
  query.descending('createdAt');
  return findNearFirst(query, req.params, asCaller(req));
});

// Users whose first or last name holds every word of the text.
Parse.Cloud.define('getSearchUsers', async req => {
  const words = String(req.params.searchText || '').toLowerCase().split(/\s+/).filter(w => w);
  const query = words.length === 0 ? new Parse.Query(Parse.User) : Parse.Query.or(...words.flatMap(word =>
    ['firstname', 'lastname'].map(field => new Parse.Query(Parse.User).matches(field, containing(word), 'i'))));
  query.ascending('firstname');
  query.limit(1000);
  const users = await query.find(asCaller(req));
  const fullName = user => ((user.get('firstname') || '') + ' ' + (user.get('lastname') || '')).toLowerCase();
  const found = users.filter(user => words.every(word => fullName(user).includes(word)));
  const skip = Number(req.params.skip) || 0;
  return found.slice(skip, skip + (req.params.limit !== undefined ? Number(req.params.limit) : 10));
});

// The item enters the user's "likes" relation, which Item.getLikes queries; the client saves the
// like notification itself (UserNotification.sendLikeNotification).
async function setLike(req, itemId, like) {
  needUser(req);
  const item = await new Parse.Query('Item').get(itemId, MASTER);
  const likes = req.user.relation('likes');
  const liked = (await likes.query().equalTo('objectId', item.id).count(MASTER)) > 0;
  if (liked !== like) {
    like ? likes.add(item) : likes.remove(item);
    await req.user.save(null, MASTER);
    item.increment('likesCount', like ? 1 : -1);
    await item.save(null, MASTER);
  }
  return true;
}

Parse.Cloud.define('likeItem', req => setLike(req, req.params.idItemToLike, true));

Parse.Cloud.define('unlikeItem', req => setLike(req, req.params.idItemToUnlike, false));

// The followed user enters the caller's "follows" relation; the client saves the follow
// notification itself (UserNotification.sendFollowNotification).
async function setFollow(req, userId, follow) {
  needUser(req);
  const user = await new Parse.Query(Parse.User).get(userId, MASTER);
  follow ? req.user.relation('follows').add(user) : req.user.relation('follows').remove(user);
  await req.user.save(null, MASTER);
  return true;
}

Parse.Cloud.define('followUser', req => setFollow(req, req.params.idUserToFollow, true));

Parse.Cloud.define('unfollowUser', req => setFollow(req, req.params.idUserToUnfollow, false));

Parse.Cloud.define('getUserNotifications', req => {
  needUser(req);
  const query = new Parse.Query('Notification');
  query.equalTo('user', req.user);
  query.include('owner');
  query.include('item');
  query.include('item.user');
  query.descending('createdAt');
  return page(query, req.params).find(asCaller(req));
});

Parse.Cloud.define('setUserNotifications', async req => {
  needUser(req);
  if (Array.isArray(req.params.mailNotifications)) {
    req.user.set('mailNotifications', req.params.mailNotifications);
  }
  if (Array.isArray(req.params.pushNotifications)) {
    req.user.set('notifications', req.params.pushNotifications);
  }
  await req.user.save(null, MASTER);
  return true;
});

// The push network's stand-in (push-folder-adapter.js) reaches a device by its installation id,
// which stands for the token that the device's own push service would give it.
Parse.Cloud.beforeSave(Parse.Installation, req => {
  if (!req.object.get('deviceToken')) {
    req.object.set('deviceToken', req.object.get('installationId'));
  }
});

// A new notification reaches its recipient as a push to the devices the recipient is logged in on,
// with what application/JalroliaCustomReceiver reads, and as a mail, each only for the kinds the
// recipient turned on in the app's settings ("notifications" for push, "mailNotifications" for
// mail; none saved means all off, as the settings screen shows). A chat message's text and id
// come in the save's context.
Parse.Cloud.afterSave('Notification', async req => {
  const kind = req.object.get('kind');
  if (req.original || !['like', 'follow', 'chatMessage'].includes(kind)) {
    return;
  }
  // Read apart, so that the saved object sent back to its sender stays as it was.
  const user = await new Parse.Query(Parse.User).get(req.object.get('user').id, MASTER);
  const push = (user.get('notifications') || []).includes(kind);
  const mail = (user.get('mailNotifications') || []).includes(kind) && user.get('email');
  if (!push && !mail) {
    return;
  }
  const sender = (await new Parse.Query(Parse.User).get(req.object.get('owner').id, MASTER)).get('firstname') || '';
  const data = { kind: kind };
  if (kind === 'like') {
    const item = req.object.get('item') ? await new Parse.Query('Item').get(req.object.get('item').id, MASTER) : null;
    data.alert = sender + ' likes your item ' + (item ? item.get('title') : '');
  } else if (kind === 'follow') {
    data.alert = sender + ' is now following you';
  } else {
    Object.assign(data, { alert: req.context.alert, chatUser: req.object.get('owner').id, messageId: req.context.messageId });
  }
  if (push) {
    await Parse.Push.send({ where: new Parse.Query(Parse.Installation).equalTo('owner', user), data: data }, MASTER);
  }
  if (mail) {
    await Parse.Cloud.sendEmail({ to: user.get('email'), subject: data.alert, text: data.alert });
  }
});

// The user's location and place names; the user's items move with it.
Parse.Cloud.define('changeCurrentUserLocation', async req => {
  needUser(req);
  const point = geoPoint(req.params.newLocation);
  if (!point) {
    throw new Parse.Error(Parse.Error.INVALID_JSON, 'newLocation is needed');
  }
  req.user.set('location', point);
  const fields = { newLocationTown: 'locationTown', newLocationCountry: 'locationCountry',
    newLocationCountryCode: 'locationCountryCode', newLocationZipCode: 'locationZipCode' };
  for (const param of Object.keys(fields)) {
    if (typeof req.params[param] === 'string') {
      req.user.set(fields[param], req.params[param]);
    }
  }
  await req.user.save(null, MASTER);
  const items = await new Parse.Query('Item').equalTo('user', req.user).limit(1000).find(MASTER);
  items.forEach(item => item.set('location', point));
  await Parse.Object.saveAll(items, MASTER);
  return true;
});

// Creates (or, with addressId, updates one of the user's) addresses; the user's "address"
// relation holds them.
Parse.Cloud.define('saveAddress', async req => {
  needUser(req);
  let address;
  if (req.params.addressId) {
    address = await req.user.relation('address').query().get(req.params.addressId, MASTER);
  } else {
    address = new Parse.Object('Address');
    const acl = new Parse.ACL(req.user);
    address.setACL(acl);
  }
  for (const field of ['street', 'zipcode', 'phone', 'countryCode']) {
    if (req.params[field] !== undefined) {
      address.set(field, req.params[field]);
    }
  }
  await address.save(null, MASTER);
  if (!req.params.addressId) {
    req.user.relation('address').add(address);
    await req.user.save(null, MASTER);
  }
  return address;
});

Parse.Cloud.define('deleteAddress', async req => {
  needUser(req);
  const address = await req.user.relation('address').query().get(req.params.addressId, MASTER);
  req.user.relation('address').remove(address);
  await req.user.save(null, MASTER);
  await address.destroy(MASTER);
  return true;
});

// Loads a few parent categories with their children when the Category class is empty.
async function seedCategories() {
  // first(), not count(): PostgreSQL's count of a whole class is an estimate, 0 until analysed.
  if (await new Parse.Query('Category').first(MASTER)) {
    return;
  }
  // Uploaded over HTTP: Parse.File.save does not pass through Parse Server's direct access.
  const upload = await fetch(Parse.serverURL + '/files/category.png', {
    method: 'POST',
    headers: { 'X-Parse-Application-Id': Parse.applicationId, 'X-Parse-Master-Key': Parse.masterKey, 'Content-Type': 'image/png' },
    body: fs.readFileSync(path.join(__dirname, 'category.png'))
  });
  const image = Parse.File.fromJSON(Object.assign({ __type: 'File' }, await upload.json()));
  const acl = new Parse.ACL();
  acl.setPublicReadAccess(true);
  const make = (title, order, parent) => {
    const category = new Parse.Object('Category');
    category.set('title_base', title.base);
    for (const locale of ['en_GB', 'es_ES', 'fr_FR', 'it_IT', 'pt_PT', 'de_DE']) {
      category.set('title_' + locale, title[locale]);
    }
    category.set('image', image);
    category.set('order', order);
    if (parent) {
      category.set('parent', parent);
    }
    category.setACL(acl);
    return category;
  };
  const seed = require('./categories.json');
  for (let i = 0; i < seed.length; i++) {
    const parent = await make(seed[i].title, i + 1, null).save(null, MASTER);
    await Parse.Object.saveAll(seed[i].children.map((child, j) => make(child, j + 1, parent)), MASTER);
  }
}

module.exports.seedCategories = seedCategories;

// Chat, messages, shipment and payment functions live beside this file when present.
if (fs.existsSync(path.join(__dirname, 'chat.js'))) {
  require('./chat.js');
}
