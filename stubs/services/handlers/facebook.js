// Stand-in for Facebook's Graph API as the Facebook SDK in LoginActivity uses it: /me
// (graph.facebook.com[/<version>]/me) answers id and name (the fields asked for) for a seed user's
// accessToken (seed/facebook/users.json). Other Graph calls the SDK makes on its own (app
// settings, events) get an empty answer.
'use strict'
const { seed, json } = require('./http')

const appId = seed('settings.json').facebook.appId
const users = seed('facebook/users.json')
const tokens = new Map(users.map(u => [u.accessToken, u]))

function me (req, res, url) {
  const auth = /^(?:OAuth|Bearer)\s+(\S+)$/i.exec(req.headers.authorization || '')
  const user = tokens.get(url.searchParams.get('access_token') || (auth && auth[1]))
  if (!user) return json(res, 400, { error: { message: 'Invalid OAuth access token.', type: 'OAuthException', code: 190, fbtrace_id: 'standin' } })
  const fields = (url.searchParams.get('fields') || 'id,name').split(',').map(f => f.trim())
  json(res, 200, Object.fromEntries(fields.filter(f => f in user && f !== 'accessToken').map(f => [f, user[f]])))
}

module.exports = function facebook (req, res, body, url) {
  const path = url.pathname.replace(/^\/v\d+\.\d+/, '')
  if (path === '/me') return me(req, res, url)
  if (req.method === 'GET') return json(res, 200, path === `/${appId}` ? { id: appId } : { data: [] })
  json(res, 200, { success: true })
}
