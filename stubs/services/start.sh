#!/usr/bin/env bash
# Starts the stand-ins for the app's remote services (server.js) in the background and prints the
# JVM properties a run must use. Does nothing but print them if the stand-ins already run.
# Makes, in run/: a CA and a server certificate for every host in hosts.txt (openssl), a Java trust
# store (the JDK's cacerts plus that CA), the hosts file for -Djdk.net.hosts.file, and
# jvm.args / env files with what it prints. Received mail lands in run/mail/*.eml.
# Needs node/npm, openssl, keytool; binds 127.0.0.1 ports 443, 80 and the SMTP port (root).
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
run=$here/run
cd "$here"

print() {
  echo "Stand-ins running (pid $(cat "$run/server.pid")); log: $run/services.log"
  echo "Received mail: $run/mail/*.eml (one file per message)"
  echo "JVM properties (also in $run/jvm.args):"
  echo "  $(cat "$run/jvm.args")"
  echo "Environment (also in $run/env): $(tr '\n' ' ' < "$run/env")"
}

if [ -f "$run/server.pid" ] && kill -0 "$(cat "$run/server.pid")" 2>/dev/null && [ -f "$run/ready" ]; then
  print; exit 0
fi

[ -d node_modules ] || npm ci --no-audit --no-fund --loglevel=error
rm -rf "$run"; mkdir -p "$run/mail"

# Certificates: a CA, and a server certificate naming every host the app calls
mapfile -t hosts < <(grep -v '^\s*#' hosts.txt | grep -v '^\s*$')
san=$(printf 'DNS:%s,' "${hosts[@]}" localhost "$(hostname)" '*.s3.eu-west-1.amazonaws.com' '*.s3.amazonaws.com')IP:127.0.0.1
openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj "/CN=TestMe stand-in CA" \
  -keyout "$run/ca.key" -out "$run/ca.pem" \
  -addext basicConstraints=critical,CA:TRUE -addext keyUsage=critical,keyCertSign,cRLSign 2>/dev/null
openssl req -newkey rsa:2048 -nodes -subj "/CN=TestMe stand-ins" -keyout "$run/server.key" -out "$run/server.csr" 2>/dev/null
printf 'subjectAltName=%s\nbasicConstraints=CA:FALSE\nkeyUsage=digitalSignature,keyEncipherment\nextendedKeyUsage=serverAuth\n' "$san" > "$run/server.ext"
openssl x509 -req -days 825 -in "$run/server.csr" -CA "$run/ca.pem" -CAkey "$run/ca.key" -CAcreateserial \
  -extfile "$run/server.ext" -out "$run/server.pem" 2>/dev/null

# Java trust store: the JDK's own CAs plus the stand-in CA
store=$run/truststore.p12
cacerts=$(dirname "$(readlink -f "$(command -v java)")")/../lib/security/cacerts
if [ -f "$cacerts" ]; then
  keytool -importkeystore -noprompt -srckeystore "$cacerts" -srcstorepass changeit \
    -destkeystore "$store" -deststoretype PKCS12 -deststorepass changeit >/dev/null 2>&1
fi
keytool -importcert -noprompt -alias testme-standin-ca -file "$run/ca.pem" \
  -keystore "$store" -storetype PKCS12 -storepass changeit >/dev/null 2>&1

# Hosts file for -Djdk.net.hosts.file: every host name the app calls, at this machine
# (localhost first, so that a reverse look-up of 127.0.0.1 still answers localhost)
{ echo "# stand-ins: every host the app calls is this machine"; echo "127.0.0.1 localhost $(hostname)"
  printf '127.0.0.1 %s\n' "${hosts[@]}"; } > "$run/hosts"

echo "-Djdk.net.hosts.file=$run/hosts -Djavax.net.ssl.trustStore=$store -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12 -Daws.endpointUrlS3=https://s3.eu-west-1.amazonaws.com" > "$run/jvm.args"
printf 'STANDIN_MAIL_DIR=%s\nSTANDIN_CA=%s\n' "$run/mail" "$run/ca.pem" > "$run/env"

setsid nohup node server.js > "$run/services.log" 2>&1 < /dev/null &
echo $! > "$run/server.pid"
for _ in $(seq 1 120); do
  [ -f "$run/ready" ] && { print; exit 0; }
  kill -0 "$(cat "$run/server.pid")" 2>/dev/null || break
  sleep 0.5
done
echo "Stand-ins failed to start; end of $run/services.log:" >&2
tail -20 "$run/services.log" >&2
kill "$(cat "$run/server.pid")" 2>/dev/null || true
exit 1
