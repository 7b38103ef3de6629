// Stand-in for OpenAI chat completions (api.openai.com/v1/chat/completions) as
// KnowMyLevelViewModel.callOpenAI calls it through com.aallam.openai. No served package writes a
// level report, so this one builds it: it finds the user data JSON in the user message
// ({"user": {"records": [{date, score, subject, test, ...}]}, "tests": ...}) and answers an HTML
// report per subject: tests taken, average, best and latest score, trend, level, strengths,
// weaknesses and what to study next. Checks the bearer key against seed/settings.json.
'use strict'
const crypto = require('crypto')
const { seed, json } = require('./http')

const settings = seed('settings.json').openai

function error (res, status, code, message) {
  json(res, status, { error: { message, type: 'invalid_request_error', param: null, code } })
}

// Every JSON object embedded in a text, outermost first
function jsonObjects (text) {
  const found = []
  for (let start = text.indexOf('{'); start >= 0; start = text.indexOf('{', start + 1)) {
    let depth = 0, inString = false
    for (let i = start; i < text.length; i++) {
      const c = text[i]
      if (inString) {
        if (c === '\\') i++
        else if (c === '"') inString = false
      } else if (c === '"') inString = true
      else if (c === '{') depth++
      else if (c === '}' && --depth === 0) {
        try { found.push(JSON.parse(text.slice(start, i + 1))); start = i } catch (e) { }
        break
      }
    }
  }
  return found
}

const esc = s => String(s).replace(/[&<>"]/g, c => ({ '&': '&amp;', '<': '&lt;', '>': '&gt;', '"': '&quot;' }[c]))
const level = avg => avg >= 90 ? 'Excellent' : avg >= 70 ? 'Good' : avg >= 50 ? 'Average' : 'Needs work'

function report (userText) {
  const data = jsonObjects(userText).find(o => o && o.user && Array.isArray(o.user.records))
  const records = data ? data.user.records.filter(r => r && typeof r.score === 'number') : []
  if (!records.length) {
    return '<html><body><h2>Level report</h2><p>The request holds no test records yet, so no level can be given. ' +
      'Take a few tests and ask again.</p></body></html>'
  }
  const bySubject = new Map()
  for (const r of records) {
    const key = r.subject || 'Tests'
    if (!bySubject.has(key)) bySubject.set(key, [])
    bySubject.get(key).push(r)
  }
  let html = `<html><body><h2>Level report</h2><p>Based on ${records.length} test result${records.length > 1 ? 's' : ''}.</p>`
  for (const [subject, list] of bySubject) {
    list.sort((a, b) => String(a.date).localeCompare(String(b.date)))
    const scores = list.map(r => r.score)
    const avg = Math.round(scores.reduce((a, b) => a + b, 0) / scores.length)
    const best = list.reduce((a, b) => (b.score > a.score ? b : a))
    const latest = list[list.length - 1]
    const trend = list.length < 2 ? 'not enough results for a trend'
      : latest.score > list[0].score ? `improving (from ${list[0].score}% to ${latest.score}%)`
        : latest.score < list[0].score ? `falling (from ${list[0].score}% to ${latest.score}%)` : 'steady'
    const byTest = new Map()
    for (const r of list) byTest.set(r.test, Math.max(byTest.get(r.test) ?? 0, r.score))
    const strong = [...byTest].filter(([, s]) => s >= 70).map(([t, s]) => `${esc(t)} (${s}%)`)
    const weak = [...byTest].filter(([, s]) => s < 70).sort((a, b) => a[1] - b[1]).map(([t, s]) => `${esc(t)} (${s}%)`)
    html += `<h3>${esc(subject)}</h3><ul>` +
      `<li><b>Level:</b> ${level(avg)} (average ${avg}% over ${list.length} test${list.length > 1 ? 's' : ''})</li>` +
      `<li><b>Best result:</b> ${esc(best.test)}, ${best.score}%</li>` +
      `<li><b>Latest result:</b> ${esc(latest.test)}, ${latest.score}% on ${esc(latest.date)}</li>` +
      `<li><b>Trend:</b> ${trend}</li>` +
      `<li><b>Strengths:</b> ${strong.length ? strong.join(', ') : 'none yet (no test at 70% or more)'}</li>` +
      `<li><b>Weaknesses:</b> ${weak.length ? weak.join(', ') : 'none (every test at 70% or more)'}</li>` +
      `<li><b>Study next:</b> ${weak.length ? 'review the explanations of ' + weak[0] + ' and retake it'
        : 'move on to the next level of ' + esc(subject)}</li></ul>`
  }
  return html + '</body></html>'
}

module.exports = function openai (req, res, body, url) {
  if (url.pathname !== '/v1/chat/completions' || req.method !== 'POST') return error(res, 404, 'unknown_url', `Unknown request URL: ${req.method} ${url.pathname}`)
  if (req.headers.authorization !== `Bearer ${settings.apiKey}`) return error(res, 401, 'invalid_api_key', 'Incorrect API key provided.')
  let request
  try { request = JSON.parse(body.toString('utf8')) } catch (e) { return error(res, 400, null, 'We could not parse the JSON body of your request.') }
  if (!request.model || !Array.isArray(request.messages) || !request.messages.length) return error(res, 400, null, 'model and messages are required.')
  if (request.stream) return error(res, 400, null, 'This stand-in does not stream.')

  const userText = request.messages.filter(m => m.role === 'user').map(m => typeof m.content === 'string' ? m.content
    : (m.content || []).map(p => p.text || '').join('')).join('\n')
  const content = report(userText)
  const promptTokens = Math.ceil(JSON.stringify(request.messages).length / 4)
  const completionTokens = Math.ceil(content.length / 4)
  json(res, 200, {
    id: 'chatcmpl-' + crypto.randomBytes(12).toString('hex'),
    object: 'chat.completion',
    created: Math.floor(Date.now() / 1000),
    model: request.model,
    choices: [{ index: 0, message: { role: 'assistant', content }, finish_reason: 'stop' }],
    usage: { prompt_tokens: promptTokens, completion_tokens: completionTokens, total_tokens: promptTokens + completionTokens },
  })
}
