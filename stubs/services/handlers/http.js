// Shared helpers for the stand-in handlers: reply with JSON, read seed files.
'use strict'
const fs = require('fs')
const path = require('path')

const seedDir = path.join(__dirname, '..', 'seed')

function seed (file) {
  return JSON.parse(fs.readFileSync(path.join(seedDir, file), 'utf8'))
}

function json (res, status, body, contentType = 'application/json; charset=UTF-8') {
  const data = Buffer.from(JSON.stringify(body))
  res.writeHead(status, { 'Content-Type': contentType, 'Content-Length': data.length })
  res.end(data)
}

module.exports = { seed, seedDir, json }
