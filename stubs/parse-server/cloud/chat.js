// Stands for the app's hosted cloud code for private chats, offers, ratings, shipments and their
// payments, written from what data/ParseChatRepository, data/ParseMessageRepository,
// data/ParsePaymentRepository, the chat list and the model classes send and read.
// Chats, messages and shipments are readable by their two users only; writes go with the master key.
// Shipment prices per package size and currency, currency per country and promo codes are in
// shipping.json.
const shipping = require('./shipping.json');

const MASTER = { useMasterKey: true };
const MESSAGE_INCLUDES = ['user', 'item1', 'item2', 'item1.user', 'item2.user', 'rate', 'shipment',
  'shipment.user1', 'shipment.user2', 'shipment.address1', 'shipment.address2'];

function asCaller(req) {
  if (!req.user) {
    throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'A logged user is needed');
  }
  return { sessionToken: req.user.getSessionToken() };
}

function invalid(message) {
  return new Parse.Error(Parse.Error.VALIDATION_ERROR, message);
}

function otherUser(pair, user) {
  return pair.get('user1').id === user.id ? pair.get('user2') : pair.get('user1');
}

function bothUsersRead(a, b) {
  const acl = new Parse.ACL();
  acl.setReadAccess(a.id, true);
  acl.setReadAccess(b.id, true);
  return acl;
}

// The chat's users read the message; it becomes the chat's last one; the other user gets a
// chatMessage notification, which main.js pushes and mails with the message's alert.
async function postMessage(req, chat, fields, alert) {
  const message = new Parse.Object('Message');
  message.set(Object.assign({ chat: chat, user: req.user, status: 'active' }, fields));
  const other = otherUser(chat, req.user);
  message.setACL(bothUsersRead(req.user, other));
  await message.save(null, MASTER);
  chat.set('lastMessage', message);
  await chat.save(null, MASTER);
  // The other user's notifications list shows the message too.
  await new Parse.Object('Notification').save({ kind: 'chatMessage', user: other, owner: req.user },
    { useMasterKey: true, context: { alert: (req.user.get('firstname') || '') + ': ' + alert, messageId: message.id } });
  return message;
}

// The chats of the caller that hold a message, latest first, with both users and the last message.
Parse.Cloud.define('getUserChats', req => {
  const options = asCaller(req);
  const query = Parse.Query.or(new Parse.Query('Chat').equalTo('user1', req.user), new Parse.Query('Chat').equalTo('user2', req.user));
  query.exists('lastMessage');
  query.include(['user1', 'user2', 'lastMessage']);
  query.descending('updatedAt');
  query.skip(Number(req.params.skip) || 0);
  query.limit(req.params.limit !== undefined && req.params.limit !== null ? Number(req.params.limit) : 10);
  return query.find(options);
});

// The chat of the caller with userId, made on first use.
Parse.Cloud.define('getChat', async req => {
  const options = asCaller(req);
  const other = await new Parse.Query(Parse.User).get(req.params.userId, MASTER);
  const between = (a, b) => new Parse.Query('Chat').equalTo('user1', a).equalTo('user2', b);
  let chat = await Parse.Query.or(between(req.user, other), between(other, req.user)).first(MASTER);
  if (!chat) {
    chat = new Parse.Object('Chat');
    chat.set({ user1: req.user, user2: other });
    chat.setACL(bothUsersRead(req.user, other));
    await chat.save(null, MASTER);
  }
  return new Parse.Query('Chat').include(['user1', 'user2', 'lastMessage']).get(chat.id, options);
});

// A page of the chat's messages, newest first; the client shows them oldest first.
Parse.Cloud.define('getChatMessages', async req => {
  const options = asCaller(req);
  const chat = await new Parse.Query('Chat').get(req.params.chatId, options);
  const query = new Parse.Query('Message').equalTo('chat', chat);
  query.include(MESSAGE_INCLUDES);
  query.descending('createdAt');
  query.skip(Number(req.params.skip) || 0);
  query.limit(30);
  return query.find(options);
});

// A rated user's "rating" is the average (0 to 100) of the rates on them.
async function updateRating(user) {
  const rates = await new Parse.Query('Rate').equalTo('user', user).limit(10000).find(MASTER);
  const sum = rates.reduce((total, rate) => total + (rate.get('value') || 0), 0);
  user.set('rating', rates.length ? Math.round(sum / rates.length) : 0);
  await user.save(null, MASTER);
}

Parse.Cloud.define('newChatMessage', async req => {
  const options = asCaller(req);
  const chat = await new Parse.Query('Chat').get(req.params.chatId, options);
  const kind = req.params.kind;
  if (kind === 'text') {
    return postMessage(req, chat, { kind: kind, text: String(req.params.text || '') }, req.params.text || '');
  }
  if (kind === 'offer') {
    const item1 = await new Parse.Query('Item').get(req.params.item1, options);
    const item2 = await new Parse.Query('Item').get(req.params.item2, options);
    return postMessage(req, chat, { kind: kind, item1: item1, item2: item2 }, 'offer');
  }
  if (kind === 'rate') {
    const rate = await new Parse.Query('Rate').get(req.params.rate, MASTER);
    const message = await postMessage(req, chat, { kind: kind, rate: rate }, 'rate');
    await updateRating(rate.get('user'));
    return message;
  }
  throw invalid('Unknown message kind');
});

function money(value) {
  return Math.round(value * 100) / 100;
}

// The currency of a side is that of its address's country, else of the user's country.
function currencyOf(user, address) {
  const country = (address && address.get('countryCode')) || user.get('locationCountryCode');
  return shipping.currencyByCountry[country] || shipping.defaultCurrency;
}

// Prices of each side in its currency: the full price with taxes (the smallest size's while no
// size is chosen), and the discounted net price, taxes and total (-1 while no size is chosen).
async function priceShipment(shipment) {
  for (const side of [1, 2]) {
    const address = shipment.get('address' + side);
    const user = await new Parse.Query(Parse.User).get(shipment.get('user' + side).id, MASTER);
    const currency = currencyOf(user, address && await new Parse.Query('Address').get(address.id, MASTER));
    const prices = shipping.prices[currency];
    const size = shipment.get('packageSize' + side);
    const price = size ? prices[size] : Math.min(...Object.values(prices));
    const net = price * (1 - (shipping.promocodes[shipment.get('promocode' + side)] || 0) / 100);
    shipment.set('currency' + side, currency);
    shipment.set('priceTotal' + side, money(price * (1 + shipping.taxRate)));
    shipment.set('priceDiscount' + side, size ? money(net) : -1);
    shipment.set('taxesDiscount' + side, size ? money(net * shipping.taxRate) : -1);
    shipment.set('priceTotalDiscount' + side, size ? money(money(net) + money(net * shipping.taxRate)) : -1);
  }
}

// The caller proposes to ship through the app: a shipment between the chat's users, in a message.
Parse.Cloud.define('proposeShipment', async req => {
  const options = asCaller(req);
  const chat = await new Parse.Query('Chat').get(req.params.chatId, options);
  const other = otherUser(chat, req.user);
  const shipment = new Parse.Object('Shipment');
  shipment.set({ user1: req.user, user2: other, status: 'active' });
  shipment.setACL(bothUsersRead(req.user, other));
  await priceShipment(shipment);
  await shipment.save(null, MASTER);
  return postMessage(req, chat, { kind: 'shipment', shipment: shipment }, 'shipment');
});

// The caller's shipment, and the caller's side in it, while it is open.
async function openShipment(req) {
  const shipment = await new Parse.Query('Shipment').get(req.params.shipmentId, asCaller(req));
  const side = shipment.get('user1').id === req.user.id ? 1 : 2;
  if (shipment.get('status') === 'cancelled' || shipment.get('payment' + side)) {
    throw invalid('The shipment can no longer change');
  }
  return { shipment: shipment, side: side };
}

// Changes the caller's side: only the parameters sent.
Parse.Cloud.define('updateShipment', async req => {
  const { shipment, side } = await openShipment(req);
  const params = req.params;
  if (params.packageSize !== undefined) {
    if (!shipping.prices[shipping.defaultCurrency][params.packageSize]) {
      throw invalid('Unknown package size');
    }
    shipment.set('packageSize' + side, params.packageSize);
  }
  if (params.addressId !== undefined) {
    const address = await req.user.relation('address').query().get(params.addressId, MASTER);
    // The other user reads it to ship to it.
    const acl = address.getACL();
    if (acl) {
      acl.setReadAccess(otherUser(shipment, req.user).id, true);
      address.setACL(acl);
      await address.save(null, MASTER);
    }
    shipment.set('address' + side, address);
  }
  if (params.promocode !== undefined) {
    const code = String(params.promocode).trim().toUpperCase();
    if (!shipping.promocodes[code]) {
      throw invalid('Unknown promo code');
    }
    shipment.set('promocode' + side, code);
  }
  if (params.paymentId !== undefined) {
    shipment.set('payment' + side, await new Parse.Query('Payment').equalTo('user', req.user).get(params.paymentId, MASTER));
  }
  if (params.status !== undefined) {
    if (params.status !== 'cancelled') {
      throw invalid('Unknown status');
    }
    shipment.set('status', params.status);
  }
  await priceShipment(shipment);
  return shipment.save(null, MASTER);
});

// The caller's PayPal payment (saved by the app) pays the caller's side when its amounts are
// that side's net price and taxes.
Parse.Cloud.define('assignPaymentToShipment', async req => {
  const { shipment, side } = await openShipment(req);
  const payment = await new Parse.Query('Payment').equalTo('user', req.user).equalTo('paypalId', req.params.paypalId).first(MASTER);
  if (!payment || !shipment.get('address1') || !shipment.get('address2') || shipment.get('priceTotalDiscount' + side) < 0) {
    throw invalid('The shipment is not ready to pay');
  }
  if (Math.abs(Number(req.params.subtotal) - shipment.get('priceDiscount' + side)) > 0.005 ||
      Math.abs(Number(req.params.taxes) - shipment.get('taxesDiscount' + side)) > 0.005) {
    throw invalid('The payment does not match the price');
  }
  payment.set('status', 'success');
  await payment.save(null, MASTER);
  shipment.set('payment' + side, payment);
  return shipment.save(null, MASTER);
});
