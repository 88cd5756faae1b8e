#!/usr/bin/env bash
# Stand-in for the insurer's Informix server: brings MariaDB up on 127.0.0.1:3306 (installing it
# from Debian's packages if needed) and loads stubs/schema.sql afresh, so each run leaves an empty
# schema. The programs reach it through stub.informix.StandInDriver (see informix.prop).
set -euo pipefail
cd "$(dirname "$0")"
answers() { (exec 3<>/dev/tcp/127.0.0.1/3306) 2>/dev/null; }
if [ ! -x /usr/sbin/mariadbd ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! answers; then
  mkdir -p /run/mysqld
  chown mysql:mysql /run/mysqld
  start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd
fi
for _ in $(seq 60); do answers && break; sleep 1; done
answers || { echo "start-db: MariaDB does not answer on 127.0.0.1:3306" >&2; exit 1; }
mariadb -uroot < schema.sql
echo "start-db: schema loaded"
