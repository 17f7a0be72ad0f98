#!/usr/bin/env bash
# Starts the local backend that stands for the app's hosted Parse service: PostgreSQL (as the
# postgres user, its own data folder, 127.0.0.1 only) and node index.js on 127.0.0.1:1337, then
# waits until http://127.0.0.1:1337/parse/health answers. Running it again while both run does
# nothing. Settings (all optional):
#   PARSE_TARGET_DIR  folder for data and logs (default: the project's target/)
#   PG_DATA_DIR       PostgreSQL data folder (default: $PARSE_TARGET_DIR/pg, or a folder under
#                     /tmp when the postgres user can't reach that one)
#   PG_PORT           PostgreSQL port (default: 5433)
#   PG_BIN            PostgreSQL programs (default: /usr/lib/postgresql/15/bin, else the newest)
set -euo pipefail

HERE="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
TARGET="${PARSE_TARGET_DIR:-$HERE/../../target}"
mkdir -p "$TARGET"
TARGET="$(cd "$TARGET" && pwd)"
# One start at a time.
exec 9>"$TARGET/.parse-start.lock"
flock 9
PGDATA_DIR="${PG_DATA_DIR:-$TARGET/pg}"
PGPORT="${PG_PORT:-5433}"
PGBIN="${PG_BIN:-/usr/lib/postgresql/15/bin}"
if [ ! -x "$PGBIN/postgres" ]; then
  PGBIN="$(ls -d /usr/lib/postgresql/*/bin 2>/dev/null | sort -V | tail -n 1)"
fi
if [ -z "$PGBIN" ] || [ ! -x "$PGBIN/postgres" ]; then
  echo "PostgreSQL is not installed (Debian packages postgresql and postgresql-15-postgis-3)" >&2
  exit 1
fi
HEALTH="http://127.0.0.1:1337/parse/health"
DB_URI="postgres://postgres@127.0.0.1:$PGPORT/jalrolia"

as_postgres() {
  if [ "$(id -u)" = 0 ]; then (cd / && runuser -u postgres -- "$@" 9>&-); else "$@" 9>&-; fi
}

if [ ! -d "$HERE/node_modules" ]; then
  (cd "$HERE" && npm ci --no-audit --no-fund)
fi

# PostgreSQL
if ! "$PGBIN/pg_isready" -q -h 127.0.0.1 -p "$PGPORT"; then
  mkdir -p "$PGDATA_DIR"
  if [ "$(id -u)" = 0 ]; then
    chown postgres:postgres "$PGDATA_DIR"
    chmod 700 "$PGDATA_DIR"
    # The postgres user must reach the folder through its parents; else a temporary folder is used.
    if ! runuser -u postgres -- test -w "$PGDATA_DIR"; then
      PGDATA_DIR="${TMPDIR:-/tmp}/jalrolia-pg-$(printf '%s' "$TARGET" | md5sum | cut -c1-8)"
      mkdir -p "$PGDATA_DIR"
      chown postgres:postgres "$PGDATA_DIR"
      chmod 700 "$PGDATA_DIR"
    fi
  fi
  if [ ! -f "$PGDATA_DIR/PG_VERSION" ]; then
    as_postgres "$PGBIN/initdb" -D "$PGDATA_DIR" -U postgres -A trust -E UTF8 --no-sync >/dev/null
  fi
  as_postgres "$PGBIN/pg_ctl" -D "$PGDATA_DIR" -l "$PGDATA_DIR/server.log" -w -t 60 \
    -o "-p $PGPORT -c listen_addresses=127.0.0.1 -c unix_socket_directories=''" start >/dev/null
fi
PSQL=("$PGBIN/psql" -h 127.0.0.1 -p "$PGPORT" -U postgres -v ON_ERROR_STOP=1 -qtA)
if [ -z "$("${PSQL[@]}" -d postgres -c "SELECT 1 FROM pg_database WHERE datname = 'jalrolia'")" ]; then
  "${PSQL[@]}" -d postgres -c "CREATE DATABASE jalrolia"
fi
# Parse Server's geo queries use PostGIS functions.
"${PSQL[@]}" -d jalrolia -c "SET client_min_messages TO warning" -c "CREATE EXTENSION IF NOT EXISTS postgis"

# Parse Server: started unless something answers on its port already (it answers 503 while it
# seeds its data), then awaited.
health() { curl -s -o /dev/null -w '%{http_code}' "$HEALTH" 2>/dev/null || true; }
PID=""
if [ "$(health)" = 000 ]; then
  cd "$HERE"
  DATABASE_URI="$DB_URI" PARSE_DATA_DIR="$TARGET/parse-data" \
    nohup node index.js >"$TARGET/parse-server.log" 2>&1 9>&- &
  PID=$!
  echo "$PID" >"$TARGET/parse-server.pid"
fi
for _ in $(seq 1 120); do
  if [ "$(health)" = 200 ]; then
    echo "Parse server answers on $HEALTH (log: $TARGET/parse-server.log)"
    exit 0
  fi
  if [ -n "$PID" ] && ! kill -0 "$PID" 2>/dev/null; then
    break
  fi
  sleep 0.5
done
echo "Parse server did not start; its log:" >&2
tail -n 40 "$TARGET/parse-server.log" >&2
exit 1
