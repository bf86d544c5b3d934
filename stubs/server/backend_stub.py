#!/usr/bin/env python3
"""Stand-in for the app's backend server (not the real service): a small HTTP server for this
machine that answers the endpoints of the app's Retrofit interfaces from data it holds in memory
(seeded from seed.json beside it) and from what the app sends, plus a plain OpenID Connect sign-in
stand-in and a payment stand-in.

Start:  python3 stubs/server/backend_stub.py [--port 8480]
The app reaches it through its own server setting: choose http://127.0.0.1:<port>/ among the server
options (AppModule / SandboxPreferences). /appconfig/v1/AppConfiguration then points every service of the app
at a path of this server (/<service key>/...).
"""
import argparse, base64, copy, hashlib, hmac, html, json, math, os, re, secrets, time
from datetime import datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs, urlencode

HERE = os.path.dirname(os.path.abspath(__file__))
SECRET = secrets.token_bytes(32)


def now_iso(delta_days=0):
    t = datetime.now(timezone.utc) + timedelta(days=delta_days)
    return t.strftime('%Y-%m-%dT%H:%M:%S.') + '%03dZ' % (t.microsecond // 1000)


class HttpError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status, self.message = status, message


def b64url(data):
    return base64.urlsafe_b64encode(data).rstrip(b'=').decode()


class State:
    """Everything the server knows; every answer is computed from it."""

    def __init__(self, seed):
        self.s = copy.deepcopy(seed)
        self.next_id = 1000
        self.codes = {}      # authorization code -> (challenge, redirect, scope)
        self.tokens = {}     # refresh token -> scope
        self.pin = None
        self.logs = []
        self.subscriptions = {}
        self.checkins = {}   # payment location -> id of the till's payment waiting for the member, or None
        self.feedback = {}   # receipt id -> the feedback the member gave (the app's CustomerFeedbackItemModel)
        self.game_plays = {}  # play token -> game id
        self.started = now_iso()
        self.selected_store = None
        self.payments = {}

    def new_id(self):
        self.next_id += 1
        return self.next_id

    # --- tokens (HS256-signed JWTs, so clients can read their claims) ---
    def issue_tokens(self, scope):
        iat = int(time.time())
        header = b64url(json.dumps({'alg': 'HS256', 'typ': 'JWT'}).encode())
        claims = {'sub': self.s['member']['id'], 'userId': self.s['member']['id'], 'name': self.s['member']['name'], 'iat': iat,
                  'exp': iat + 3600, 'aud': self.s['audiences'], 'scope': scope}
        payload = b64url(json.dumps(claims).encode())
        sig = b64url(hmac.new(SECRET, f'{header}.{payload}'.encode(), hashlib.sha256).digest())
        access = f'{header}.{payload}.{sig}'
        refresh = secrets.token_urlsafe(24)
        self.tokens[refresh] = scope
        return {'access_token': access, 'id_token': access, 'refresh_token': refresh,
                'token_type': 'Bearer', 'expires_in': 3600, 'scope': scope}

    def check_token(self, header):
        if not header or not header.startswith('Bearer '):
            raise HttpError(401, 'missing bearer token')
        parts = header[7:].split('.')
        if len(parts) != 3:
            raise HttpError(401, 'malformed token')
        sig = b64url(hmac.new(SECRET, f'{parts[0]}.{parts[1]}'.encode(), hashlib.sha256).digest())
        claims = json.loads(base64.urlsafe_b64decode(parts[1] + '=' * (-len(parts[1]) % 4)))
        if not hmac.compare_digest(sig, parts[2]) or claims['exp'] < time.time():
            raise HttpError(401, 'invalid or expired token')


ROUTES = []


def route(method, pattern, auth=True):
    def deco(fn):
        ROUTES.append((method, re.compile('^' + pattern + '$'), fn, auth))
        return fn
    return deco


def find(items, key, value, what):
    for it in items:
        if str(it[key]) == str(value):
            return it
    raise HttpError(404, f'unknown {what} {value}')


def page(items, q):
    """Cursor pagination: the cursor is the index of the next item."""
    limit = int(q.get('limit', ['20'])[0])
    start = int(q.get('cursor', ['0'])[0] or 0)
    chunk = items[start:start + limit]
    nxt = str(start + limit) if start + limit < len(items) else None
    return chunk, nxt


# ---------------------------------------------------------------- remote config and sign-in
@route('GET', r'/appconfig/v1/AppConfiguration', auth=False)
def remote_config(st, req, q, body):
    base = req.base_url()
    # "oidc" (auth/OpenIDConnectData): this server's sign-in, and a redirect URI on this server that both
    # the sign-in web view (AuthViewModel) and the app's background redirect walk (OkHttp, http(s) only) take.
    oidc = {'configuration': {'issuer': base + 'idp/', 'authorizationEndpoint': base + 'idp/connect/authorize',
                              'tokenEndpoint': base + 'idp/connect/token'},
            'client': {'clientId': 'app', 'redirectUris': [base + 'idp/callback']}}
    return {'data': {'endpoints': {k: {'baseUrl': f'{base}{k}/'} for k in st.s['serviceKeys']}, 'oidc': oidc,
                     'leafletDealers': st.s['leafletDealers'],
                     # "blobs" (factories/coordinators/BlobConfig): the home's configured blobs; an action on this
                     # server (blob/page/<key>) is given as its address here.
                     'blobs': [dict(b, actionUrl=b['actionUrl'] if '://' in b['actionUrl'] else base + b['actionUrl'])
                               for b in st.s['blobs']]}}


@route('GET', r'/idp/\.well-known/openid-configuration', auth=False)
def oidc_discovery(st, req, q, body):
    base = req.base_url() + 'idp/'
    return {'issuer': base, 'authorization_endpoint': base + 'connect/authorize',
            'token_endpoint': base + 'connect/token', 'end_session_endpoint': base + 'connect/endsession',
            'response_types_supported': ['code'], 'code_challenge_methods_supported': ['S256']}


@route('GET', r'/idp/connect/authorize', auth=False)
def oidc_authorize(st, req, q, body):
    # The stand-in signs in its one test member at once and sends the browser back with a code.
    redirect = q.get('redirect_uri', [''])[0]
    if not redirect:
        raise HttpError(400, 'redirect_uri missing')
    code = secrets.token_urlsafe(16)
    st.codes[code] = (q.get('code_challenge', [None])[0], redirect, q.get('scope', ['openid'])[0])
    params = {'code': code}
    if 'state' in q:
        params['state'] = q['state'][0]
    return ('redirect', redirect + ('&' if '?' in redirect else '?') + urlencode(params))


@route('GET', r'/idp/callback', auth=False)
def oidc_callback(st, req, q, body):
    # The client's redirect URI: the app takes the code from this address; a browser that loads it sees this page.
    if 'code' not in q:
        raise HttpError(400, 'code missing')
    return ('html', '<html><head><title>Signed in</title></head><body><p>Signed in. Return to the app.</p></body></html>')


@route('POST', r'/idp/connect/token', auth=False)
def oidc_token(st, req, q, body):
    form = {k: v[0] for k, v in parse_qs(body.decode() if isinstance(body, bytes) else '').items()}
    grant = form.get('grant_type')
    if grant == 'authorization_code':
        entry = st.codes.pop(form.get('code', ''), None)
        if not entry:
            raise HttpError(400, 'invalid_grant')
        challenge, redirect, scope = entry
        if challenge:
            verifier = form.get('code_verifier', '')
            if b64url(hashlib.sha256(verifier.encode()).digest()) != challenge:
                raise HttpError(400, 'invalid_grant: code_verifier')
        return st.issue_tokens(scope)
    if grant == 'refresh_token':
        scope = st.tokens.pop(form.get('refresh_token', ''), None)
        if scope is None:
            raise HttpError(400, 'invalid_grant')
        return st.issue_tokens(form.get('scope', scope))
    raise HttpError(400, 'unsupported_grant_type')


@route('HEAD', r'/idp/api/v1/Account/pin')
def pin_check(st, req, q, body):
    if st.pin is None:
        raise HttpError(404, 'no pin code')
    return None


@route('PUT', r'/idp/api/v1/Account/pin')
def pin_set(st, req, q, body):
    pin = (body or {}).get('pin', '')
    if not re.fullmatch(r'\d{4}', pin):
        raise HttpError(400, 'pin must be four digits')
    st.pin = pin
    return None


@route('GET', r'/memberProfile/', auth=False)
def member_profile(st, req, q, body):
    # The member profile web page (app.di.misc.MemberProfileUrlBuilder: ?hideHeader=true&login_hint=<user id>),
    # with the app's own links: the store selector (back to this page) and close.
    m = st.s['member']
    hint = q.get('login_hint', [m['id']])[0]
    if hint != m['id']:
        raise HttpError(404, f'unknown member {hint}')
    store = next((s['name'] for s in st.s['stores'] if s['id'] == st.selected_store), 'none chosen')
    back = urlencode({'return_url': req.base_url() + req.path.lstrip('/')})
    return ('html', f'<html><head><title>My profile</title></head><body><h1>{html.escape(m["name"])}</h1>'
                    f'<p>Member {html.escape(m["id"])}</p><p>Preferred store: {html.escape(store)}</p>'
                    f'<p><a href="mobile-app://store-selector?{back}">Choose store</a></p>'
                    f'<p><a href="callback://close">Close</a></p></body></html>')


# ---------------------------------------------------------------- shopping lists
def sl_lists(st):
    return st.s['shoppingLists']


def sl_items(st, list_id):
    find(sl_lists(st), 'id', list_id, 'shopping list')
    return st.s['shoppingListItems'].setdefault(str(list_id), [])


def sl_touch(st, list_id):
    lst = find(sl_lists(st), 'id', list_id, 'shopping list')
    lst['itemsCount'] = len(st.s['shoppingListItems'].get(str(list_id), []))
    lst['modifiedDate'] = now_iso()
    return lst


def sl_category(st, cat_id):
    for c in st.s['categories']:
        if c['id'] == cat_id:
            return c
    return st.s['categories'][-1]


def sl_new_item(st, list_id, m):
    cat = sl_category(st, m.get('categoryId'))
    item = {'id': st.new_id(), 'name': m.get('name'), 'description': None,
            'productId': m.get('productId'), 'offer': m.get('offer'), 'state': 'Normal',
            'quantity': m.get('quantity'), 'amount': m.get('amount') or 1,
            'unitId': m.get('unitName'), 'unitFullName': m.get('unitName'),
            'modifiedDate': now_iso(), 'createdDate': now_iso(),
            'categoryId': cat['id'], 'categoryName': cat['name']}
    sl_items(st, list_id).append(item)
    return item


@route('GET', r'/shoppingListV2/v1/shopping-lists')
def sl_all(st, req, q, body):
    return [sl_touch(st, l['id']) for l in sl_lists(st)]


@route('POST', r'/shoppingListV2/v1/shopping-lists')
def sl_create(st, req, q, body):
    lst = {'id': st.new_id(), 'name': body.get('name'), 'description': body.get('description'),
           'isDefault': False, 'permission': 'Owner', 'shareType': 'Private', 'itemsCount': 0,
           'subscribersCount': 0, 'createdDate': now_iso(), 'modifiedDate': now_iso()}
    sl_lists(st).append(lst)
    st.s['shoppingListItems'][str(lst['id'])] = []
    return lst


@route('PUT', r'/shoppingListV2/v1/shopping-lists/(\d+)')
def sl_rename(st, req, q, body, list_id):
    lst = sl_touch(st, list_id)
    lst['name'] = body.get('name')
    return lst


@route('DELETE', r'/shoppingListV2/v1/shopping-lists/(\d+)')
def sl_delete(st, req, q, body, list_id):
    lst = find(sl_lists(st), 'id', list_id, 'shopping list')
    sl_lists(st).remove(lst)
    st.s['shoppingListItems'].pop(str(list_id), None)
    return None


@route('DELETE', r'/shoppingListV2/v1/shopping-lists/(\d+)/unsubscribe')
def sl_unsubscribe(st, req, q, body, list_id):
    lst = find(sl_lists(st), 'id', list_id, 'shopping list')
    if lst['permission'] == 'Owner':
        raise HttpError(409, 'the owner cannot unsubscribe')
    sl_lists(st).remove(lst)
    return None


@route('GET', r'/shoppingListV2/v1/shopping-lists/(\d+)/items')
def sl_get_items(st, req, q, body, list_id):
    return sl_items(st, list_id)


@route('POST', r'/shoppingListV2/v1/shopping-lists/(\d+)/items/bulk')
def sl_add_bulk(st, req, q, body, list_id):
    added = [sl_new_item(st, list_id, m) for m in body]
    sl_touch(st, list_id)
    return added


@route('PUT', r'/shoppingListV2/v1/shopping-lists/(\d+)/items/(\d+)')
def sl_edit_item(st, req, q, body, list_id, item_id):
    item = find(sl_items(st, list_id), 'id', item_id, 'item')
    cat = sl_category(st, body.get('categoryId'))
    item.update({'name': body.get('name'), 'quantity': body.get('quantity'),
                 'unitId': body.get('unitName'), 'unitFullName': body.get('unitName'),
                 'amount': body.get('amount', item['amount']), 'categoryId': cat['id'],
                 'categoryName': cat['name'], 'modifiedDate': now_iso()})
    return item


@route('PATCH', r'/shoppingListV2/v1/shopping-lists/(\d+)/items/(\d+)/amount/(-?\d+)')
def sl_amount(st, req, q, body, list_id, item_id, amount):
    if int(amount) < 0:
        raise HttpError(400, 'amount must not be negative')
    item = find(sl_items(st, list_id), 'id', item_id, 'item')
    item['amount'] = int(amount)
    item['modifiedDate'] = now_iso()
    return item


@route('DELETE', r'/shoppingListV2/v1/shopping-lists/(\d+)/items/(\d+)')
def sl_delete_item(st, req, q, body, list_id, item_id):
    items = sl_items(st, list_id)
    items.remove(find(items, 'id', item_id, 'item'))
    st.s.setdefault('deletedItems', {}).setdefault(str(list_id), []).append(item_id)
    sl_touch(st, list_id)
    return None


@route('PATCH', r'/shoppingListV2/v1/shopping-lists/(\d+)/items/undo')
def sl_undo(st, req, q, body, list_id):
    items = sl_items(st, list_id)
    for m in body.get('items', []):
        if isinstance(m, dict) and not any(str(i['id']) == str(m.get('id')) for i in items):
            items.append(m)
    sl_touch(st, list_id)
    return None


def sl_set_state(st, list_id, item_id, state, restore=False):
    items = sl_items(st, list_id)
    item = find(items, 'id', item_id, 'item')
    item['state'] = state
    item['modifiedDate'] = now_iso()
    if state == 'Completed' or not restore:
        items.remove(item)
        items.append(item)      # checked items move to the end
    return item


@route('PUT', r'/shoppingListV2/v1/shopping-lists/(\d+)/items/(\d+)/complete')
def sl_check(st, req, q, body, list_id, item_id):
    return sl_set_state(st, list_id, item_id, 'Completed')


@route('PUT', r'/shoppingListV2/v1/shopping-lists/(\d+)/items/(\d+)/uncomplete')
def sl_uncheck(st, req, q, body, list_id, item_id):
    restore = q.get('restoreItemOrder', ['false'])[0] == 'true'
    return sl_set_state(st, list_id, item_id, 'Normal', restore)


@route('PUT', r'/shoppingListV2/v1/shopping-lists/(\d+)/complete-all')
def sl_check_all(st, req, q, body, list_id):
    items = sl_items(st, list_id)
    for it in items:
        it['state'] = 'Completed'
    return items


@route('PUT', r'/shoppingListV2/v1/shopping-lists/(\d+)/share')
def sl_share(st, req, q, body, list_id):
    lst = sl_touch(st, list_id)
    lst['shareType'] = 'Shared'
    return {'shareData': f"{req.base_url()}shopping-list/join?list={list_id}", 'list': lst}


@route('PUT', r'/shoppingListV2/v1/shopping-lists/(\d+)/unshare')
def sl_unshare(st, req, q, body, list_id):
    lst = sl_touch(st, list_id)
    lst['shareType'] = 'Private'
    lst['subscribersCount'] = 0
    return lst


@route('PUT', r'/shoppingListV2/v1/join')
def sl_join(st, req, q, body):
    m = re.search(r'list=(\d+)', body.get('data') or '')
    if not m:
        raise HttpError(400, 'no shared list in link')
    lst = find(sl_lists(st), 'id', m.group(1), 'shopping list')
    if lst['shareType'] != 'Shared':
        raise HttpError(403, 'list is not shared')
    lst['subscribersCount'] += 1
    return lst


@route('GET', r'/shoppingListV2/v1/shopping-lists/(\d+)/subscribers')
def sl_subscribers(st, req, q, body, list_id):
    lst = find(sl_lists(st), 'id', list_id, 'shopping list')
    return [{'name': f'member {i + 1}'} for i in range(lst['subscribersCount'])]


@route('GET', r'/shoppingListV2/v1/categories')
def sl_categories(st, req, q, body):
    return st.s['categories']


@route('GET', r'/shoppingListV2/v1/units')
def sl_units(st, req, q, body):
    return st.s['units']


def sl_suggestion(s):
    # A suggestion's amount is the amount the member will add: none until the member chooses one.
    return {'name': s['name'], 'categoryId': s['categoryId'], 'suggestionProductId': s['suggestionProductId'], 'amount': 0}


def sl_suggest(st, list_id, top, query=''):
    present = {(i['name'] or '').lower() for i in sl_items(st, list_id)}
    out = [sl_suggestion(s) for s in st.s['suggestions']
           if s['name'].lower().startswith(query.lower()) and s['name'].lower() not in present]
    return out[:top]


@route('GET', r'/shoppingListV2/v1/shopping-lists/(\d+)/auto-complete')
def sl_autocomplete(st, req, q, body, list_id):
    query = q.get('query', [''])[0].strip()
    found = sl_suggest(st, list_id, int(q.get('top', ['10'])[0]), query)
    # The typed name leads as a row of its own (no category, no product) unless a suggestion has it:
    # the add-items screen adds only the rows the server gives.
    if query and not any(s['name'].lower() == query.lower() for s in found):
        found = [{'name': query, 'categoryId': None, 'suggestionProductId': None, 'amount': 0}] + found
    return found


@route('GET', r'/shoppingListV2/v1/shopping-lists/(\d+)/popular-suggestions')
def sl_popular(st, req, q, body, list_id):
    ranked = sorted(st.s['suggestions'], key=lambda s: -s['popularity'])
    present = {(i['name'] or '').lower() for i in sl_items(st, list_id)}
    return [sl_suggestion(s) for s in ranked if s['name'].lower() not in present][:int(q.get('top', ['10'])[0])]


@route('GET', r'/shoppingListV2/v1/shopping-lists/member-offer-items')
def sl_offer_items(st, req, q, body):
    return [{'itemId': i['id'], 'listId': int(lid), 'offerId': i['offer']['offerId'],
             'offerType': i['offer']['offerType']}
            for lid, items in st.s['shoppingListItems'].items() for i in items if i.get('offer')]


# ---------------------------------------------------------------- coupons and tickets
# ---------------------------------------------------------------- leaflets
# The leaflet service's catalogs (NorveRaWebService): its interface asks the absolute path /v2/catalogs on
# the host of the configuration's "leaflets" endpoint, with the leaflet SDK's session token.
@route('GET', r'/v2/catalogs', auth=False)
def leaflet_catalogs(st, req, q, body):
    if not q.get('_token', [''])[0]:
        raise HttpError(401, 'missing session token')
    dealers = q.get('dealer_ids', [''])[0].split(',')
    return [c for c in st.s['leafletCatalogs'] if c['dealer_id'] in dealers]


@route('GET', r'/promotion/v1/coupons')
def coupons(st, req, q, body):
    types = q.get('campaignTypes', [])
    return {'coupons': [c for c in st.s['coupons'] if not types or c['campaignType'] in types]}


@route('POST', r'/promotion/v1/coupons/([^/]+)/activate')
def coupon_activate(st, req, q, body, coupon_id):
    c = find(st.s['coupons'], 'couponId', coupon_id, 'coupon')
    if c['validTo'] < now_iso():
        raise HttpError(410, 'coupon expired')
    if not c.get('activationTime'):
        c['activationTime'] = now_iso()
    return c


@route('GET', r'/promotion/v1/tickets')
def tickets(st, req, q, body):
    return st.s['tickets']


@route('POST', r'/promotion/v1/tickets/([^/]+)/select')
def ticket_select(st, req, q, body, ticket_id):
    t = find(st.s['tickets'], 'ticketId', ticket_id, 'ticket')
    campaign = find(t['campaigns'], 'campaignId', body.get('campaignId'), 'campaign')
    coupon = {'couponId': f"{ticket_id}-{campaign['campaignId']}", 'campaignType': 'gift',
              'validFrom': now_iso(), 'validTo': t['dateToPickUp'], 'activationTime': now_iso(),
              'dateToPickUp': t['dateToPickUp'], 'prices': campaign.get('prices', {}),
              'campaignContent': campaign.get('campaignContent', {}), 'discount': campaign.get('discount'),
              'storeIds': campaign.get('storeIds'), 'chainIds': campaign.get('chainIds')}
    st.s['tickets'].remove(t)
    st.s['coupons'].append(coupon)
    return coupon


# ---------------------------------------------------------------- vouchers
def voucher_status(st, voucher_id, status, allowed_from):
    v = find(st.s['vouchers'], 'id', voucher_id, 'voucher')
    if v['status'] not in allowed_from:
        raise HttpError(409, f"voucher is {v['status']}")
    v['status'] = status
    return v


@route('GET', r'/voucher/v2/voucher/available')
def vouchers(st, req, q, body):
    return [v for v in st.s['vouchers'] if v['endDate'] >= now_iso()]


@route('POST', r'/voucher/v2/voucher/(\d+)/open')
def voucher_open(st, req, q, body, vid):
    return voucher_status(st, vid, 'opened', ('assigned', 'opened'))


@route('POST', r'/voucher/v2/voucher/(\d+)/activate')
def voucher_activate(st, req, q, body, vid):
    # A gift still wrapped is activated too: the home's voucher blob opens its details, whose
    # Activate calls this without opening it first (only the voucher list's unwrap screen opens).
    # One voucher is active at a time: the app deactivates the active one before it activates another.
    find(st.s['vouchers'], 'id', vid, 'voucher')
    if any(v['status'] == 'activated' and str(v['id']) != vid for v in st.s['vouchers']):
        raise HttpError(409, 'another voucher is activated')
    return voucher_status(st, vid, 'activated', ('assigned', 'opened', 'activated'))


@route('POST', r'/voucher/v2/voucher/(\d+)/deactivate')
def voucher_deactivate(st, req, q, body, vid):
    return voucher_status(st, vid, 'opened', ('activated', 'opened'))


# ---------------------------------------------------------------- stores and chains
def distance_km(a, b):
    la1, lo1, la2, lo2 = map(math.radians, (a[0], a[1], b[0], b[1]))
    h = math.sin((la2 - la1) / 2) ** 2 + math.cos(la1) * math.cos(la2) * math.sin((lo2 - lo1) / 2) ** 2
    return 6371 * 2 * math.asin(math.sqrt(h))


def store_json(st, s):
    out = dict(s)
    out['chain'] = find(st.s['chains'], 'id', s['chainId'], 'chain')
    out.pop('chainId')
    return out


@route('GET', r'/store/v1/chains')
def chains(st, req, q, body):
    return st.s['chains']


@route('GET', r'/store/v1\.1/stores')
def stores(st, req, q, body):
    chains_q = set(q.get('chainIds', []))
    out = [s for s in st.s['stores'] if not chains_q or s['chainId'] in chains_q]
    if 'GeoCoordinates.Latitude' in q:
        here = (float(q['GeoCoordinates.Latitude'][0]), float(q['GeoCoordinates.Longitude'][0]))
        radius = float(q.get('GeoCoordinates.Radius', ['1e9'])[0]) / 1000.0
        pos = lambda s: (s['location']['geoCoordinates']['latitude'], s['location']['geoCoordinates']['longitude'])
        out = sorted((s for s in out if distance_km(here, pos(s)) <= radius), key=lambda s: distance_km(here, pos(s)))
    return [store_json(st, s) for s in out]


@route('GET', r'/store/v1\.1/stores/([^/]+)')
def store(st, req, q, body, sid):
    return store_json(st, find(st.s['stores'], 'id', sid, 'store'))


@route('GET', r'/member/v1/members')
def member(st, req, q, body):
    # The app's SelectedStore: the member's preferred store, null for a member without one.
    return {'storeId': st.selected_store}


@route('PUT', r'/member/v1/members/selected-store')
def member_store(st, req, q, body):
    find(st.s['stores'], 'id', body.get('storeId'), 'store')
    st.selected_store = body.get('storeId')
    return None


# ---------------------------------------------------------------- stamp cards
def stamp_card_model(c):
    # The app's WeldeTorModel: the member's state of the card around the card's details.
    state = {'isActive', 'collectedStamps', 'cardActivatedCount'}
    return {'isActive': c['isActive'], 'collectedStamps': c['collectedStamps'],
            'cardsActivatedCount': c['cardActivatedCount'],
            'cardDetails': {k: v for k, v in c.items() if k not in state}}


@route('GET', r'/stampCardsV2/v1/cards')
def stamp_cards(st, req, q, body):
    return [stamp_card_model(c) for c in st.s['stampCards']]


@route('PUT', r'/stampCardsV2/v1/cards/([^/]+)/activate')
def stamp_card_activate(st, req, q, body, cid):
    c = find(st.s['stampCards'], 'id', cid, 'stamp card')
    limit = c.get('cardActivationLimit')
    if limit is not None and c['cardActivatedCount'] >= limit:
        raise HttpError(409, 'activation limit reached')
    c['isActive'] = True
    c['cardActivatedCount'] += 1
    return stamp_card_model(c)


# ---------------------------------------------------------------- receipts, bonus, feedback
@route('GET', r'/receipts/v1/receipt/list')
def receipts(st, req, q, body):
    # The app's ReceiptItem: id, storeName, the receipt's total as amount and its time as purchaseTimestamp.
    items, nxt = page(sorted(st.s['receipts'], key=lambda r: r['date'], reverse=True), q)
    return {'statements': [{'id': r['id'], 'storeName': r['storeName'], 'purchaseTimestamp': r['date'],
                            'amount': {'currency': r['currency'], 'value': round(sum(l['price'] for l in r['lines']), 2)}}
                           for r in items], 'nextCursor': nxt}


@route('GET', r'/receipts/v1/receipt/([^/]+)')
def receipt(st, req, q, body, rid):
    r = find(st.s['receipts'], 'id', rid, 'receipt')
    lines = ''.join(f"<tr><td>{l['name']}</td><td>{l['price']:.2f}</td></tr>" for l in r['lines'])
    total = sum(l['price'] for l in r['lines'])
    return ('html', f"<html><body><h1>{r['storeName']}</h1><table>{lines}</table>"
                    f"<p>Total {total:.2f} {r['currency']}</p></body></html>")


def bonus_total(st):
    return round(sum(s['amount']['value'] for s in st.s['bonusStatements']), 2)


@route('GET', r'/bonus/v1/balance')
def bonus_balance(st, req, q, body):
    return {'balance': {'currency': 'RON', 'value': bonus_total(st)}, 'partnerBalance': partner_balance(st)}


def partner_balance(st):
    # The partner bonus on the way (the overview's partner summary): the waiting partner statements; none for a
    # member without partner statements (no partner account).
    if not st.s['partnerStatements']:
        return None
    waiting = [s['amount']['value'] for s in st.s['partnerStatements'] if s['state'] == 'Waiting']
    return {'currency': 'RON', 'value': round(sum(waiting), 2)}


@route('GET', r'/member/([^/]+)/partner/bonus')
def partner_statements(st, req, q, body, member_id):
    # The member service's partner statements (ZaldeRioWebService): by state, newest first, pages counted from 1.
    if member_id != st.s['member']['id']:
        raise HttpError(404, f'unknown member {member_id}')
    state = q.get('state', [''])[0]
    size = int(q.get('pageSize', ['20'])[0])
    start = (int(q.get('page', ['1'])[0]) - 1) * size
    items = sorted((s for s in st.s['partnerStatements'] if s['state'] == state), key=lambda s: s['createdAt'], reverse=True)
    return {'list': items[start:start + size]}


@route('GET', r'/bonus/v1/statements')
def bonus_statements(st, req, q, body):
    items, nxt = page(sorted(st.s['bonusStatements'], key=lambda s: s['createdAt'], reverse=True), q)
    return {'items': items, 'nextCursor': nxt}


@route('GET', r'/bonus/v1/statistics')
def bonus_statistics(st, req, q, body):
    """The bonus earned (the statements' positive amounts) by bonus type and by month, with each one's share in percent."""
    by_type, by_month = {}, {}
    earned = [s for s in st.s['bonusStatements'] if s['amount']['value'] > 0]
    for s in earned:
        by_type[s['bonusType']] = by_type.get(s['bonusType'], 0) + s['amount']['value']
        by_month[s['createdAt'][:7]] = by_month.get(s['createdAt'][:7], 0) + s['amount']['value']
    total = sum(by_type.values())
    amt = lambda v: {'currency': 'RON', 'value': round(v, 2)}
    share = lambda v: round(100 * v / total, 1)
    return {'byType': [{'bonusType': k, 'bonusTypeDisplayName': st.s['bonusTypes'][k], 'percentage': share(v),
                        'amount': amt(v)} for k, v in sorted(by_type.items())],
            'byMonth': [{'date': f'{k}-15T12:00:00Z', 'percentage': share(v), 'amount': amt(v)}
                        for k, v in sorted(by_month.items())],
            'totalAmount': amt(total)}


@route('GET', r'/feedback/v1/feedback/recent')
def feedback_recent(st, req, q, body):
    days = int(q.get('durationInDays', ['30'])[0])
    since = now_iso(-days)
    return {'items': [f for f in st.feedback.values() if f['givenAt'] >= since]}


@route('GET', r'/feedback/v1/feedback/options/([^/]+)')
def feedback_options(st, req, q, body, chain_id):
    find(st.s['chains'], 'id', chain_id, 'chain')
    return {'options': st.s['feedbackOptions']}


def feedback_save(st, body, must_exist):
    ref = body.get('receiptId')
    find(st.s['receipts'], 'id', ref, 'receipt')
    if must_exist != (ref in st.feedback):
        raise HttpError(409 if not must_exist else 404, 'feedback state conflict')
    if not 1 <= int(body.get('rating', 0)) <= 5:
        raise HttpError(400, 'rating must be 1..5')
    thanks = 'Thank you for your feedback' if body['rating'] >= 4 else 'Thank you, we will look into it'
    st.feedback[ref] = dict(st.feedback.get(ref, {}), **{k: v for k, v in body.items() if v is not None},
                            thankYouMessage=thanks, givenAt=now_iso())
    return {'thankYouMessage': thanks}


@route('POST', r'/feedback/v1/feedback')
def feedback_create(st, req, q, body):
    return feedback_save(st, body, False)


@route('PUT', r'/feedback/v1/feedback')
def feedback_update(st, req, q, body):
    return feedback_save(st, body, True)


@route('DELETE', r'/feedback/v1/feedback')
def feedback_delete(st, req, q, body):
    if st.feedback.pop(q.get('receiptId', [''])[0], None) is None:
        raise HttpError(404, 'no feedback for receipt')
    return None


# ---------------------------------------------------------------- payment, cards, check-in
# A till (seed "tills") is a payment location of a store. The member checks in at it (the till's QR
# code); the till then registers its basket as a payment (POST /till/v1/tills/<location>/payment, the
# till's own request), which the check-in state hands to the app as a payment waiting for the
# member's choice; the member confirms it with the methods chosen (bonus, saved card), the payment
# waits for the till's capture (POST /till/v1/tills/<location>/capture) and is then Captured.
def get_payment(st, pid):
    if pid not in st.payments:
        raise HttpError(404, 'unknown payment ' + pid)
    return st.payments[pid]


def get_till(st, location):
    return find(st.s['tills'], 'paymentLocation', location, 'payment location')


def bonus_available(st):
    spent = sum(p['paid'].get('bonus', 0) for p in st.payments.values() if p['state'] != 'Cancelled')
    return round(bonus_total(st) - spent, 2)


def payment_methods_of(st):
    # The member's methods: the bonus balance (less what payments took) and the saved card.
    methods = [{'id': 'bonus', 'name': 'Bonus', 'type': 'Bonus', 'card': None, 'isDefault': False,
                'availableBalance': {'currency': 'RON', 'value': bonus_available(st)}}]
    for c in st.s['cards']:
        methods.append({'id': f"card-{c['id']}", 'name': 'Card', 'type': 'Card', 'availableBalance': None,
                        'card': {'pan': c['cardNumber'], 'type': c['cardType']}, 'isDefault': True})
    return methods


def payment_status(p):
    return {'state': p['state'], 'amount': p['amount']}


def end_till_payment(st, p):
    # A payment that ended frees its till for the next one (the member stays checked in).
    if st.checkins.get(p['paymentLocation']) == p['id']:
        st.checkins[p['paymentLocation']] = None


@route('GET', r'/payment/v1/payments/methods')
def payment_methods(st, req, q, body):
    return payment_methods_of(st)


@route('GET', r'/payment/v1/payments/([^/]+)')
def payment_info(st, req, q, body, pid):
    p = get_payment(st, pid)
    return {'amount': p['amount'], 'state': p['state']}


@route('GET', r'/payment/v1/payments/([^/]+)/state')
def payment_state(st, req, q, body, pid):
    return payment_status(get_payment(st, pid))


@route('POST', r'/payment/v1/payments/([^/]+)/cancel')
def payment_cancel(st, req, q, body, pid):
    p = get_payment(st, pid)
    if p['state'] not in ('WaitingForConfirmation', 'WaitingCapture'):
        raise HttpError(409, 'payment is ' + p['state'])
    p['state'] = 'Cancelled'
    end_till_payment(st, p)
    return None


@route('POST', r'/payment/v1/payments/([^/]+)/confirm')
def payment_confirm(st, req, q, body, pid):
    p = get_payment(st, pid)
    if p['state'] != 'WaitingForConfirmation':
        raise HttpError(409, 'payment is ' + p['state'])
    chosen = (body or {}).get('paymentMethodIds') or []
    methods = {m['id']: m for m in payment_methods_of(st)}
    if not chosen or not set(chosen) <= set(methods):
        raise HttpError(400, 'unknown payment method')
    if (body or {}).get('pin') is not None and body['pin'] != st.pin:
        raise HttpError(403, 'wrong pin')
    # The bonus pays what it can, a card the rest.
    bonus = min(bonus_available(st), p['amount']['value']) if 'bonus' in chosen else 0
    cards = [m for m in chosen if m != 'bonus']
    if bonus < p['amount']['value'] and not cards:
        raise HttpError(402, 'insufficient funds')
    p['paid'] = {'bonus': round(bonus, 2)}
    if cards:
        p['paid'][cards[0]] = round(p['amount']['value'] - bonus, 2)
    p['state'] = 'WaitingCapture'
    return None


@route('POST', r'/payment/v1/checkin')
def checkin(st, req, q, body):
    location = (body or {}).get('qrCode')
    if not location:
        raise HttpError(400, 'no payment location')
    till = get_till(st, location)
    store = find(st.s['stores'], 'id', till['storeId'], 'store')
    st.checkins[location] = None
    return {'paymentLocation': location, 'storeId': store['id'], 'messageTitle': f"Welcome to {store['name']}",
            'messageBody': till['message']}


@route('GET', r'/payment/v1/checkin/state')
def checkin_state(st, req, q, body):
    location = q.get('paymentLocation', [''])[0]
    if location not in st.checkins:
        return {'state': 'NotCheckedIn'}
    pid = st.checkins[location]
    if pid is None:
        return {'state': 'WaitingPosRegistration'}
    p = st.payments[pid]
    return {'state': 'WaitingMemberConfirmation', 'paymentInfo': {
        'amountToPay': p['amount'], 'paymentId': int(pid), 'paymentMethods': payment_methods_of(st)}}


# The till's own requests (no member token): register the basket as a payment, capture it.
@route('POST', r'/till/v1/tills/([^/]+)/payment', auth=False)
def till_payment(st, req, q, body, location):
    till = get_till(st, location)
    if location not in st.checkins:
        raise HttpError(409, 'nobody is checked in at ' + location)
    if st.checkins[location] is not None:
        raise HttpError(409, 'the till already has a payment')
    pid = str(st.new_id())
    st.payments[pid] = {'id': pid, 'paymentLocation': location, 'amount': dict(till['basket']),
                        'state': 'WaitingForConfirmation', 'paid': {}}
    st.checkins[location] = pid
    return {'paymentId': int(pid), **payment_status(st.payments[pid])}


@route('POST', r'/till/v1/tills/([^/]+)/capture', auth=False)
def till_capture(st, req, q, body, location):
    get_till(st, location)
    pid = st.checkins.get(location)
    if pid is None or st.payments[pid]['state'] != 'WaitingCapture':
        raise HttpError(409, 'no confirmed payment at ' + location)
    p = st.payments[pid]
    p['state'] = 'Captured'
    end_till_payment(st, p)
    return {'paymentId': int(pid), **payment_status(p)}


@route('GET', r'/cardPayment/v1/cards')
def cards(st, req, q, body):
    return st.s['cards']


def card_page(req, kind):
    # The card provider's page that the app opens, with its headers and the callback it ends on.
    return {'headers': {'X-Card-Flow': kind}, 'url': f'{req.base_url()}cardPayment/provider/{kind}',
            'callbackUrl': f'app://card/{kind}'}


@route('POST', r'/cardPayment/v1/cards')
def card_add(st, req, q, body):
    return card_page(req, 'add')


@route('PUT', r'/cardPayment/v1/card')
def card_change(st, req, q, body):
    if not st.s['cards']:
        raise HttpError(404, 'no card')
    return card_page(req, 'change')


@route('DELETE', r'/cardPayment/v1/card')
def card_delete(st, req, q, body):
    if not st.s['cards']:
        raise HttpError(404, 'no card')
    st.s['cards'].clear()
    return None


@route('GET', r'/cardPayment/provider/(add|change)', auth=False)
def card_provider(st, req, q, body, kind):
    # Payment provider stand-in: registers a test card (the member has one card) and returns to the app.
    st.s['cards'][:] = [{'id': st.new_id(), 'cardNumber': '4571000000004242', 'cardType': 'Visa',
                         'expired': False, 'expiryMonth': 12, 'expiryYear': 2030}]
    return ('redirect', f'app://card/{kind}')


# ---------------------------------------------------------------- push, logs, games, feed
@route('POST', r'/push/v1/subscription')
def push_subscribe(st, req, q, body):
    st.subscriptions[body.get('instanceId')] = body.get('notificationToken')
    return None


@route('DELETE', r'/push/v1/subscription')
def push_unsubscribe(st, req, q, body):
    if st.subscriptions.pop(q.get('installationId', [''])[0], None) is None:
        raise HttpError(404, 'no subscription')
    return None


@route('POST', r'/eventlog/EventsIngestion/v3/Log')
def eventlog(st, req, q, body):
    st.logs.append(body)
    return None


@route('GET', r'/game/v1/games/current')
def game_current(st, req, q, body):
    live = [g for g in st.s['games'] if g['startDate'] <= now_iso() <= g['endDate']]
    if not live:
        raise HttpError(404, 'no current game')
    return live[0]


@route('POST', r'/game/v1/games/(\d+)/start')
def game_start(st, req, q, body, gid):
    g = find(st.s['games'], 'gameId', int(gid), 'game')
    if not g['startDate'] <= now_iso() <= g['endDate']:
        raise HttpError(409, 'game is not running')
    token = secrets.token_urlsafe(8)
    st.game_plays[token] = g['gameId']
    return {'gameUrl': f"{req.base_url()}game/play/{g['gameId']}?t={token}"}


@route('GET', r'/game/play/(\d+)', auth=False)
def game_page(st, req, q, body, gid):
    # The game's web page, opened by the app's web view with the address that the start gave.
    if st.game_plays.get(q.get('t', [''])[0]) != int(gid):
        raise HttpError(403, 'no game started with this address')
    g = find(st.s['games'], 'gameId', int(gid), 'game')
    return ('html', f"<html><body><h1>{g['title']}</h1><p>Good luck!</p></body></html>")


@route('GET', r'/blob/page/([^/]+)', auth=False)
def blob_page(st, req, q, body, key):
    # A configured blob's page, which the app opens inside its blob web page; its close link is the blob's callback.
    page = st.s['blobPages'].get(key)
    if page is None:
        raise HttpError(404, f'unknown blob page {key}')
    close = find(st.s['blobs'], 'key', key, 'blob')['actionCallback']
    return ('html', f"<html><head><title>{html.escape(page['title'])}</title></head><body><h1>{html.escape(page['title'])}</h1>"
                    f"<p>{html.escape(page['text'])}</p><p><a href=\"{html.escape(close)}\">Close</a></p></body></html>")


@route('GET', r'/feed/v1/active')
def feed(st, req, q, body):
    # A purchase without a publish date was made as the stand-in started (so it can still be rated).
    return {'items': [dict(f, publishDate=f['publishDate'] or st.started) for f in st.s['newsFeed']
                      if f['startDate'] <= now_iso() <= f['endDate']]}


class Handler(BaseHTTPRequestHandler):
    state = None
    protocol_version = 'HTTP/1.1'  # keeps the connection open, as the app's HTTP client expects

    def base_url(self):
        return f"http://{self.headers.get('Host')}/"

    def _dispatch(self, method):
        url = urlparse(self.path)
        q = parse_qs(url.query)
        length = int(self.headers.get('Content-Length') or 0)
        raw = self.rfile.read(length) if length else b''
        for m, rx, fn, auth in ROUTES:
            match = rx.match(url.path)
            if m == method and match:
                try:
                    if auth:
                        self.state.check_token(self.headers.get('Authorization'))
                    ctype = self.headers.get('Content-Type') or ''
                    body = json.loads(raw) if raw and 'json' in ctype else raw
                    return self._send(200, fn(self.state, self, q, body, *match.groups()), method)
                except HttpError as e:
                    return self._send(e.status, {'code': e.status, 'message': e.message}, method)
        self._send(404, {'code': 404, 'message': f'no endpoint {method} {url.path}'}, method)

    def _send(self, status, result, method):
        if isinstance(result, tuple) and result[0] == 'redirect':
            self.send_response(302)
            self.send_header('Location', result[1])
            self.send_header('Content-Length', '0')
            self.end_headers()
            return
        if isinstance(result, tuple) and result[0] == 'html':
            data, ctype = result[1].encode(), 'text/html; charset=utf-8'
        elif result is None:
            data, ctype = b'', None
        else:
            data, ctype = json.dumps(result).encode(), 'application/json'
        self.send_response(204 if status == 200 and not data else status)
        if ctype:
            self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        if method != 'HEAD':
            self.wfile.write(data)

    def do_GET(self): self._dispatch('GET')
    def do_POST(self): self._dispatch('POST')
    def do_PUT(self): self._dispatch('PUT')
    def do_PATCH(self): self._dispatch('PATCH')
    def do_DELETE(self): self._dispatch('DELETE')
    def do_HEAD(self): self._dispatch('HEAD')


def main():
    ap = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    ap.add_argument('--host', default='127.0.0.1')
    ap.add_argument('--port', type=int, default=8480)
    ap.add_argument('--seed', default=os.path.join(HERE, 'seed.json'))
    a = ap.parse_args()
    Handler.state = State(json.load(open(a.seed)))
    srv = ThreadingHTTPServer((a.host, a.port), Handler)
    print(f'backend stand-in on http://{a.host}:{a.port}/', flush=True)
    srv.serve_forever()


if __name__ == '__main__':
    main()
