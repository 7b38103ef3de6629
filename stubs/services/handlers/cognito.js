// Stand-in for Amazon Cognito identity (cognito-identity.<region>.amazonaws.com), as the AWS
// Android SDK's CognitoCachingCredentialsProvider calls it: AWS JSON 1.1 POSTs whose X-Amz-Target
// is AWSCognitoIdentityService.GetId (hands out an identity of the configured pool) or
// AWSCognitoIdentityService.GetCredentialsForIdentity (temporary credentials for a known identity).
'use strict'
const crypto = require('crypto')
const { seed, json } = require('./http')

const poolId = seed('settings.json').cognito.identityPoolId
const identities = new Map() // identityId -> poolId
const AMZ_JSON = 'application/x-amz-json-1.1'

function fail (res, type, message) {
  json(res, 400, { __type: type, message }, AMZ_JSON)
}

module.exports = function cognito (req, res, body) {
  if (req.method !== 'POST') return fail(res, 'UnknownOperationException', 'POST expected')
  const target = String(req.headers['x-amz-target'] || '')
  let input
  try { input = JSON.parse(body.toString('utf8') || '{}') } catch (e) { return fail(res, 'SerializationException', 'Body is not JSON') }

  if (target === 'AWSCognitoIdentityService.GetId') {
    if (input.IdentityPoolId !== poolId) {
      return fail(res, 'ResourceNotFoundException', `IdentityPool '${input.IdentityPoolId}' not found.`)
    }
    const identityId = `${poolId.split(':')[0]}:${crypto.randomUUID()}`
    identities.set(identityId, poolId)
    return json(res, 200, { IdentityId: identityId }, AMZ_JSON)
  }

  if (target === 'AWSCognitoIdentityService.GetCredentialsForIdentity') {
    if (!identities.has(input.IdentityId)) {
      return fail(res, 'ResourceNotFoundException', `Identity '${input.IdentityId}' not found.`)
    }
    return json(res, 200, {
      IdentityId: input.IdentityId,
      Credentials: {
        AccessKeyId: 'ASIA' + crypto.randomBytes(8).toString('hex').toUpperCase(),
        SecretKey: crypto.randomBytes(30).toString('base64'),
        SessionToken: crypto.randomBytes(60).toString('base64'),
        Expiration: Math.floor(Date.now() / 1000) + 3600,
      },
    }, AMZ_JSON)
  }

  return fail(res, 'UnknownOperationException', `Unknown operation ${target}`)
}
