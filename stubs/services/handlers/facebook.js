// Stand-in for Facebook sign-in as the Facebook SDK in LoginActivity uses it: the login dialog
// (m./www.facebook.com/<version>/dialog/oauth) answers at once for the first user in
// seed/facebook/users.json by redirecting to the SDK's redirect_uri with an access token and a
// signed_request; Graph /me (graph.facebook.com[/<version>]/me) answers id and name (the fields
// asked for) for a token it issued or a seed user's accessToken. Other Graph calls the SDK makes
// on its own (app settings, events) get an empty answer.
'use strict'
const crypto = require('crypto')
const { seed, json } = require('./http')

const appId = seed('settings.json').facebook.appId
const users = seed('facebook/users.json')
const tokens = new Map(users.map(u => [u.accessToken, u]))
const b64url = data => Buffer.from(data).toString('base64url')

function oauthError (res, status, message, code = 190) {
  json(res, status, { error: { message, type: 'OAuthException', code, fbtrace_id: 'standin' } })
}

function dialog (req, res, url) {
  const q = url.searchParams
  if (q.get('client_id') !== appId) return oauthError(res, 400, 'Invalid App ID', 101)
  if (!q.get('redirect_uri')) return oauthError(res, 400, 'redirect_uri is required', 100)
  const user = users[0]
  const token = 'EAA' + crypto.randomBytes(24).toString('hex')
  tokens.set(token, user)
  const now = Math.floor(Date.now() / 1000)
  const payload = b64url(JSON.stringify({ algorithm: 'HMAC-SHA256', issued_at: now, user_id: user.id }))
  const signature = b64url(crypto.createHmac('sha256', appId).update(payload).digest())
  const answer = new URLSearchParams({
    access_token: token,
    expires_in: '5183999',
    data_access_expiration_time: String(now + 7776000),
    granted_scopes: q.get('scope') || 'public_profile',
    denied_scopes: '',
    signed_request: `${signature}.${payload}`,
    graph_domain: 'facebook',
  })
  if (q.get('state')) answer.set('state', q.get('state'))
  res.writeHead(302, { Location: `${q.get('redirect_uri')}#${answer}`, 'Content-Length': 0 })
  res.end()
}

function me (req, res, url) {
  const auth = /^(?:OAuth|Bearer)\s+(\S+)$/i.exec(req.headers.authorization || '')
  const user = tokens.get(url.searchParams.get('access_token') || (auth && auth[1]))
  if (!user) return oauthError(res, 400, 'Invalid OAuth access token.')
  const fields = (url.searchParams.get('fields') || 'id,name').split(',').map(f => f.trim())
  json(res, 200, Object.fromEntries(fields.filter(f => f in user && f !== 'accessToken').map(f => [f, user[f]])))
}

module.exports = function facebook (req, res, body, url) {
  const path = url.pathname.replace(/^\/v\d+\.\d+/, '')
  if (url.hostname !== 'graph.facebook.com') {
    if (path === '/dialog/oauth') return dialog(req, res, url)
    return oauthError(res, 404, 'Unknown path', 803)
  }
  if (path === '/me') return me(req, res, url)
  if (req.method === 'GET') return json(res, 200, path === `/${appId}` ? { id: appId } : { data: [] })
  json(res, 200, { success: true })
}
