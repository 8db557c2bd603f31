#!/bin/sh
set -e
m=~/.m2/repository
mvn -q test-compile
# R.java's ids as aapt2 stable ids (type:name = id)
awk '/class [a-z]+ \{/{t=$5} /static int/{sub(";","",$6); print "com.pritavo.books12885:" t "/" $4 " = " $6}' src/main/java/com/pritavo/books12885/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m/org/robolectric/android-all/14*/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/app.ap_ target/res.zip
unzip -p $m/androidx/test/monitor/*/*.aar classes.jar >target/monitor.jar
(cd target/test-classes && jar xf ../monitor.jar)
mvn test
