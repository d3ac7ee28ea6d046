#!/bin/bash
# Links resources with aapt2, compiles R and Capacitor's source, then runs mvn test.
set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/deps
cd target
cap=../node_modules/@capacitor/android/capacitor/src/main
pkgs=com.getcapacitor.android
for aar in deps/*.aar; do
  d=${aar%.aar}
  unzip -qo $aar -d $d
  unzip -qo $d/classes.jar -d classes
  pkgs=$pkgs:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2)
  if [ -d $d/res ]; then aapt2 compile --dir $d/res -o $d.zip; libs="$libs -R $d.zip"; fi
done
aapt2 compile --dir $cap/res -o cap.zip
aapt2 compile --dir ../src/main/res -o app.zip
awk '/final class/ {t = $5} /int/ {n = $4; if (t == "style") gsub("_", ".", n); print "br.com.ralriren.presencaoffline:" t "/" n " = " substr($6, 1, 10)}' \
  ../src/main/java/br/com/ralriren/presencaoffline/R.java > ids.txt
aapt2 link -I deps/android-all-*.jar --manifest ../src/main/AndroidManifest.xml --min-sdk-version 21 --target-sdk-version 30 \
  -A ../src/main/assets -A $cap/assets $libs -R cap.zip -R app.zip --auto-add-overlay \
  --java gen --extra-packages $pkgs --stable-ids ids.txt -o app.apk
rm -r gen/br
javac -nowarn -d classes -cp "classes:deps/*" $(find gen $cap/java -name '*.java')
cd ..
mvn -B test
