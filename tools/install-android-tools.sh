#!/usr/bin/env bash
# Debian packages the Maven build needs: aapt (resources -> R.java + resource apk),
# framework-res.apk (the android: resources aapt links against), unzip (AARs).
set -euo pipefail
if command -v aapt >/dev/null && command -v unzip >/dev/null \
   && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
    exit 0
fi
sudo=; [ "$(id -u)" -eq 0 ] || sudo=sudo
$sudo apt-get update -q
DEBIAN_FRONTEND=noninteractive $sudo apt-get install -y -q aapt android-framework-res unzip
