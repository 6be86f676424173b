#!/bin/sh
# Packages src/main/res with Debian's aapt under R.java's ids; $1 is the android-all jar, $2 androidx.test:monitor's AAR.
set -e
mkdir -p target/ids/values target/monitor
awk 'BEGIN { print "<resources>" } /static final class/ { t = $5 } / int / { n = $4; if (t == "style") gsub("_", ".", n);
    print "<public type=\"" t "\" name=\"" n "\" id=\"" substr($6, 1, 10) "\" />" } END { print "</resources>" }' \
    src/main/java/co/ke/codebaza/app/R.java > target/ids/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/ids --auto-add-overlay -I "$1" -F target/resources.ap_
cd target/monitor && jar xf "$2" classes.jar
