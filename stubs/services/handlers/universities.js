// Stand-in for the universities list (universities.hipolabs.com/search) that
// CollegeSearchWorldwideTask calls outside US scope, over seed/colleges/worldwide.json: country and
// state-province (same value, any case), name (contained, any case); no paging. Answers an array of
// { name, country, alpha_two_code, state-province, domains, web_pages }.
'use strict'
const { seed, json } = require('./http')

const universities = seed('colleges/worldwide.json')

module.exports = function search (req, res, body, url) {
  if (url.pathname !== '/search' || req.method !== 'GET') return json(res, 404, { detail: 'Not Found' })
  const q = url.searchParams
  const same = (value, wanted) => !wanted || String(value || '').toLowerCase() === wanted.toLowerCase()
  const name = (q.get('name') || '').toLowerCase()
  json(res, 200, universities.filter(u => same(u.country, q.get('country')) &&
    same(u['state-province'], q.get('state-province')) && u.name.toLowerCase().includes(name)))
}
