// Stand-in for the YouTube Data API search (www.googleapis.com/youtube/v3/search) that KhanAPI
// calls, over the seed videos in seed/youtube/videos.json: key, q (every word must appear in the
// title or description), channelId, type, order (title, date; otherwise seed order), maxResults
// (default 5, at most 50) and pageToken paging. Also serves the thumbnails its answers name
// (i.ytimg.com/vi/<videoId>/<size>.png) from seed/youtube/thumbnails.
'use strict'
const fs = require('fs')
const path = require('path')
const { seed, seedDir, json } = require('./http')

const settings = seed('settings.json').youtube
const videos = seed('youtube/videos.json')
const SIZES = { default: [120, 90], medium: [320, 180], high: [480, 360] }
const FILES = { default: 'default', medium: 'mqdefault', high: 'hqdefault' }

function error (res, status, reason, message) {
  json(res, status, { error: { code: status, message, errors: [{ message, domain: 'global', reason }] } })
}

const token = offset => Buffer.from('offset:' + offset).toString('base64url')
function offsetOf (pageToken) {
  const m = /^offset:(\d+)$/.exec(Buffer.from(pageToken, 'base64url').toString())
  return m ? Number(m[1]) : null
}

function search (req, res, url) {
  const q = url.searchParams
  if (q.get('key') !== settings.apiKey) return error(res, 400, 'badRequest', 'API key not valid. Please pass a valid API key.')
  const max = q.has('maxResults') ? Number(q.get('maxResults')) : 5
  if (!Number.isInteger(max) || max < 0 || max > 50) return error(res, 400, 'invalidParameter', 'Invalid value for maxResults.')
  const offset = q.get('pageToken') ? offsetOf(q.get('pageToken')) : 0
  if (offset === null) return error(res, 400, 'invalidPageToken', 'The request specifies an invalid page token.')
  if (q.get('type') && !q.get('type').split(',').includes('video')) {
    return json(res, 200, { kind: 'youtube#searchListResponse', pageInfo: { totalResults: 0, resultsPerPage: max }, items: [] })
  }

  const words = (q.get('q') || '').toLowerCase().split(/\s+/).filter(Boolean)
  let found = videos.filter(v => (!q.get('channelId') || v.channelId === q.get('channelId')) &&
    words.every(w => (v.title + ' ' + v.description).toLowerCase().includes(w)))
  if (q.get('order') === 'title') found = [...found].sort((a, b) => a.title.localeCompare(b.title))
  if (q.get('order') === 'date') found = [...found].sort((a, b) => b.publishedAt.localeCompare(a.publishedAt))

  const base = `https://i.ytimg.com/vi/`
  const page = found.slice(offset, offset + max)
  const answer = {
    kind: 'youtube#searchListResponse',
    etag: 'standin-' + found.length + '-' + offset,
    regionCode: 'US',
    pageInfo: { totalResults: found.length, resultsPerPage: max },
    items: page.map(v => ({
      kind: 'youtube#searchResult',
      etag: 'standin-' + v.videoId,
      id: { kind: 'youtube#video', videoId: v.videoId },
      snippet: {
        publishedAt: v.publishedAt,
        channelId: v.channelId,
        title: v.title,
        description: v.description,
        thumbnails: Object.fromEntries(Object.entries(SIZES).map(([size, [width, height]]) =>
          [size, { url: `${base}${v.videoId}/${FILES[size]}.png`, width, height }])),
        channelTitle: v.channelId === settings.channelId ? 'Khan Academy' : 'Other channel',
        liveBroadcastContent: 'none',
        publishTime: v.publishedAt,
      },
    })),
  }
  if (offset + max < found.length) answer.nextPageToken = token(offset + max)
  if (offset > 0) answer.prevPageToken = token(Math.max(0, offset - max))
  json(res, 200, answer)
}

function thumbnail (req, res, url) {
  const m = /^\/vi\/([^/]+)\/(default|mqdefault|hqdefault)\.png$/.exec(url.pathname)
  const video = m && videos.find(v => v.videoId === m[1])
  if (!video) return error(res, 404, 'notFound', 'No such thumbnail')
  const data = fs.readFileSync(path.join(seedDir, 'youtube', 'thumbnails', video.thumbnail))
  res.writeHead(200, { 'Content-Type': 'image/png', 'Content-Length': data.length })
  res.end(data)
}

module.exports = function youtube (req, res, body, url) {
  if (url.hostname === 'i.ytimg.com') return thumbnail(req, res, url)
  if (url.pathname === '/youtube/v3/search' && req.method === 'GET') return search(req, res, url)
  error(res, 404, 'notFound', 'Not found')
}
