// Runs every stand-in for the app's remote services in one Node process (start it with start.sh):
// - DynamoDB: dynalite (in memory), tables from seed/dynamodb/tables.json, items from
//   seed/dynamodb/<table>.json;
// - S3: s3rver over run/s3, buckets and objects copied from seed/s3/<bucket>/<key>;
// - SMTP: smtp-server on 127.0.0.1:<settings smtp.port>, STARTTLS with the stand-in certificate,
//   AUTH for the configured user only, each message kept as run/mail/<time>-<n>.eml;
// - one TLS front on 127.0.0.1:443 (and plain HTTP on 127.0.0.1:80) that routes by Host to
//   dynalite, s3rver or the own handlers in handlers/ (Cognito identity, YouTube search, College
//   Scorecard, universities list, OpenAI chat completions, Facebook).
// Writes run/ready once everything is up and seeded.
'use strict'
const fs = require('fs')
const path = require('path')
const http = require('http')
const https = require('https')
const dynalite = require('dynalite')
const S3rver = require('s3rver')
const S3Object = require('s3rver/lib/models/object')
const { DUMMY_ACCOUNT } = require('s3rver/lib/models/account')
const { SMTPServer } = require('smtp-server')

const seedDir = path.join(__dirname, 'seed')
const runDir = path.join(__dirname, 'run')
const mailDir = path.join(runDir, 'mail')
const settings = JSON.parse(fs.readFileSync(path.join(seedDir, 'settings.json'), 'utf8'))
const tls = { key: fs.readFileSync(path.join(runDir, 'server.key')), cert: fs.readFileSync(path.join(runDir, 'server.pem')) }
const handlers = {
  cognito: require('./handlers/cognito'),
  youtube: require('./handlers/youtube'),
  scorecard: require('./handlers/scorecard'),
  universities: require('./handlers/universities'),
  openai: require('./handlers/openai'),
  facebook: require('./handlers/facebook'),
}

const log = (...args) => console.log(new Date().toISOString(), ...args)
const listen = (server, port) => new Promise((resolve, reject) => {
  server.once('error', reject)
  server.listen(port, '127.0.0.1', () => resolve((server.server || server).address().port))
})

// ---- DynamoDB
// Seed items are plain JSON with the attribute names the mapper classes declare: strings become
// S, numbers N, and booleans N "1"/"0" (how the AWS mapper's default V2_COMPATIBLE schema stores
// a Kotlin Boolean such as Answer.is_correct).
function attributeValue (value) {
  if (typeof value === 'string') return { S: value }
  if (typeof value === 'number') return { N: String(value) }
  if (typeof value === 'boolean') return { N: value ? '1' : '0' }
  throw new Error('Unsupported seed value ' + JSON.stringify(value))
}

function dynamo (port, operation, input) {
  const body = JSON.stringify(input)
  const date = new Date().toISOString().replace(/[-:]|\.\d+/g, '')
  return new Promise((resolve, reject) => {
    const req = http.request({
      host: '127.0.0.1', port, method: 'POST', path: '/',
      headers: {
        'Content-Type': 'application/x-amz-json-1.0',
        'X-Amz-Target': 'DynamoDB_20120810.' + operation,
        'X-Amz-Date': date,
        // dynalite checks the form of the signature, not its value
        Authorization: `AWS4-HMAC-SHA256 Credential=seed/${date.slice(0, 8)}/${settings.region}/dynamodb/aws4_request, SignedHeaders=host;x-amz-date, Signature=0`,
      },
    }, res => {
      const chunks = []
      res.on('data', c => chunks.push(c))
      res.on('end', () => {
        const text = Buffer.concat(chunks).toString()
        res.statusCode === 200 ? resolve(JSON.parse(text)) : reject(new Error(`${operation}: ${text}`))
      })
    })
    req.on('error', reject)
    req.end(body)
  })
}

async function startDynamo () {
  const server = dynalite({ createTableMs: 0, deleteTableMs: 0, updateTableMs: 0 })
  const port = await listen(server, 0)
  const tables = JSON.parse(fs.readFileSync(path.join(seedDir, 'dynamodb', 'tables.json'), 'utf8'))
  for (const table of tables) {
    await dynamo(port, 'CreateTable', table)
    // the table becomes ACTIVE on a timer, even with createTableMs 0
    while ((await dynamo(port, 'DescribeTable', { TableName: table.TableName })).Table.TableStatus !== 'ACTIVE') {
      await new Promise(resolve => setTimeout(resolve, 10))
    }
    const file = path.join(seedDir, 'dynamodb', table.TableName + '.json')
    const items = fs.existsSync(file) ? JSON.parse(fs.readFileSync(file, 'utf8')) : []
    for (const item of items) {
      await dynamo(port, 'PutItem', {
        TableName: table.TableName,
        Item: Object.fromEntries(Object.entries(item).map(([k, v]) => [k, attributeValue(v)])),
      })
    }
    log(`dynamodb: table ${table.TableName}, ${items.length} items`)
  }
  return port
}

// ---- S3
async function startS3 () {
  // the app's S3 keys (aws.yeKssecca / aws.yeKsseccAterces); s3rver checks only that the key exists
  DUMMY_ACCOUNT.createKeyPair(settings.s3.accessKeyId, settings.s3.secretAccessKey)
  const seedS3 = path.join(seedDir, 's3')
  const buckets = fs.readdirSync(seedS3)
  const s3 = new S3rver({
    address: '127.0.0.1', port: 0, silent: true, directory: path.join(runDir, 's3'),
    configureBuckets: buckets.map(name => ({ name })),
  })
  const { port } = await s3.run()
  const types = { '.png': 'image/png', '.aac': 'audio/aac', '.mp3': 'audio/mpeg', '.wav': 'audio/wav' }
  for (const bucket of buckets) {
    const walk = dir => fs.readdirSync(dir, { withFileTypes: true })
      .flatMap(e => e.isDirectory() ? walk(path.join(dir, e.name)) : [path.join(dir, e.name)])
    const files = walk(path.join(seedS3, bucket))
    for (const file of files) {
      const content = fs.readFileSync(file)
      const key = path.relative(path.join(seedS3, bucket), file).split(path.sep).join('/')
      await s3.store.putObject(new S3Object(bucket, key, content, {
        'content-type': types[path.extname(file)] || 'binary/octet-stream',
        'content-length': String(content.length),
      }))
    }
    log(`s3: bucket ${bucket}, ${files.length} objects`)
  }
  return port
}

// ---- SMTP
let mailCount = 0
async function startSmtp () {
  fs.mkdirSync(mailDir, { recursive: true })
  const server = new SMTPServer({
    ...tls,
    name: settings.smtp.host,
    authMethods: ['PLAIN', 'LOGIN'],
    size: 25 * 1024 * 1024,
    onAuth (auth, session, callback) {
      if (auth.username === settings.smtp.user && auth.password === settings.smtp.pass) return callback(null, { user: auth.username })
      const err = new Error('Authentication credentials invalid')
      err.responseCode = 535
      callback(err)
    },
    onData (stream, session, callback) {
      const chunks = []
      stream.on('data', c => chunks.push(c))
      stream.on('end', () => {
        const envelope = `X-Stand-In-Envelope-From: ${session.envelope.mailFrom && session.envelope.mailFrom.address}\r\n` +
          `X-Stand-In-Envelope-To: ${session.envelope.rcptTo.map(r => r.address).join(', ')}\r\n`
        const name = `${Date.now()}-${++mailCount}.eml`
        const tmp = path.join(mailDir, '.' + name)
        fs.writeFileSync(tmp, Buffer.concat([Buffer.from(envelope), ...chunks]))
        fs.renameSync(tmp, path.join(mailDir, name))
        log(`smtp: saved ${name} for ${session.envelope.rcptTo.map(r => r.address).join(', ')}`)
        callback(null, 'Message kept as ' + name)
      })
    },
  })
  server.on('error', e => log('smtp error:', e.message))
  await listen(server, settings.smtp.port)
}

// ---- front: TLS on 443 and plain HTTP on 80, routed by Host
function proxy (port) {
  return Object.assign((req, res) => {
    const upstream = http.request({ host: '127.0.0.1', port, method: req.method, path: req.url, headers: req.headers }, up => {
      res.writeHead(up.statusCode, up.rawHeaders)
      up.pipe(res)
    })
    upstream.on('error', e => { res.writeHead(502); res.end(e.message) })
    req.pipe(upstream)
  }, { streams: true })
}

function front (ports) {
  const routes = [
    [/^dynamodb\.[a-z0-9-]+\.amazonaws\.com$/, proxy(ports.dynamo)],
    [/^cognito-identity\.[a-z0-9-]+\.amazonaws\.com$/, handlers.cognito],
    [/(^|\.)s3([.-][a-z0-9-]+)?\.amazonaws\.com$/, proxy(ports.s3)],
    [/^(www\.googleapis\.com|i\.ytimg\.com)$/, handlers.youtube],
    [/^api\.data\.gov$/, handlers.scorecard],
    [/^universities\.hipolabs\.com$/, handlers.universities],
    [/^api\.openai\.com$/, handlers.openai],
    [/^graph\.facebook\.com$/, handlers.facebook],
  ]
  return (req, res) => {
    const host = String(req.headers.host || '').replace(/:\d+$/, '').toLowerCase()
    const route = routes.find(([pattern]) => pattern.test(host))
    res.on('finish', () => log(`${req.method} ${host}${req.url.split('?')[0]} -> ${res.statusCode}`))
    if (!route) { res.writeHead(421, { 'Content-Type': 'text/plain' }); return res.end(`No stand-in for host ${host}\n`) }
    if (route[1].streams) return route[1](req, res)
    const chunks = []
    req.on('data', c => chunks.push(c))
    req.on('end', () => {
      try {
        route[1](req, res, Buffer.concat(chunks), new URL(req.url, `https://${host}`))
      } catch (e) {
        log('handler error', e.stack)
        if (!res.headersSent) res.writeHead(500, { 'Content-Type': 'text/plain' })
        res.end('stand-in error: ' + e.message)
      }
    })
  }
}

async function main () {
  const ports = { dynamo: await startDynamo(), s3: await startS3() }
  await startSmtp()
  const router = front(ports)
  await listen(https.createServer(tls, router), 443)
  await listen(http.createServer(router), 80)
  fs.writeFileSync(path.join(runDir, 'ready'), JSON.stringify({ pid: process.pid, ...ports, smtp: settings.smtp.port }) + '\n')
  log(`ready: https 443, http 80, smtp ${settings.smtp.port}, dynalite ${ports.dynamo}, s3rver ${ports.s3}`)
}

main().catch(e => { log('failed to start:', e.stack || e); process.exit(1) })
