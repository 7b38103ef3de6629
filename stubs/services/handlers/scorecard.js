// Stand-in for the College Scorecard API (api.data.gov/ed/collegescorecard/v1/schools) that
// CollegeSearchWorldwideTask (US scope) and CallChatGPTTask call, over seed/colleges/us.json:
// api_key, school.name (every word must appear, any case), school.city (same city, any case),
// school.state (two-letter code, as the real API), page (from 0), per_page (default 20, at most
// 100), fields (the dotted keys each result holds).
// Answers { metadata: { page, total, per_page }, results: [...] }.
'use strict'
const { seed, json } = require('./http')

const settings = seed('settings.json').scorecard
const colleges = seed('colleges/us.json')

module.exports = function scorecard (req, res, body, url) {
  if (url.pathname.replace(/\/$/, '') !== '/ed/collegescorecard/v1/schools' || req.method !== 'GET') {
    return json(res, 404, { errors: [{ error: 'not_found', message: 'Not found' }] })
  }
  const q = url.searchParams
  if (q.get('api_key') !== settings.apiKey) {
    return json(res, 403, { error: { code: 'API_KEY_INVALID', message: 'An invalid api_key was supplied. Get one at https://api.data.gov/signup' } })
  }
  const page = q.get('page') ? Number(q.get('page')) : 0
  const perPage = q.get('per_page') ? Number(q.get('per_page')) : 20
  if (!Number.isInteger(page) || page < 0 || !Number.isInteger(perPage) || perPage < 0 || perPage > 100) {
    return json(res, 400, { errors: [{ error: 'parameter_not_valid', message: 'page and per_page must be whole numbers, per_page at most 100' }] })
  }

  const words = (q.get('school.name') || '').toLowerCase().split(/\s+/).filter(Boolean)
  const city = (q.get('school.city') || '').toLowerCase()
  const state = q.get('school.state') || ''
  const found = colleges.filter(c => words.every(w => c['school.name'].toLowerCase().includes(w)) &&
    (!city || c['school.city'].toLowerCase() === city) && (!state || c['school.state'] === state))
  const fields = q.get('fields') ? q.get('fields').split(',').map(f => f.trim()).filter(Boolean) : null

  json(res, 200, {
    metadata: { page, total: found.length, per_page: perPage },
    results: found.slice(page * perPage, (page + 1) * perPage)
      .map(c => fields ? Object.fromEntries(fields.filter(f => f in c).map(f => [f, c[f]])) : c),
  })
}
