#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes join target/classes (the compile and
# test classpath), their res/ go to aapt, which writes doPost.go.R, the libraries' R classes and the
# resource package that Robolectric reads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
    dir="$target/aar/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
    fi
    if [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A src/main/assets --extra-packages "$extra" -I "$framework" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
# The stand-in server's TLS certificate for the host names of stubs/hosts, and a trust store that holds
# it, which surefire's argLine hands the tests' JVM as its only trusted certificate.
if [ ! -f "$target/standin-trust.p12" ]; then
    names=$(cut -d' ' -f2- stubs/hosts | sed 's/\([^ ]*\)/dns:\1/g; s/ /,/g')
    keytool -genkeypair -keystore "$target/standin.p12" -storepass standin -alias standin -keyalg RSA \
        -validity 3650 -dname CN=stand-in -ext "SAN=$names"
    keytool -exportcert -keystore "$target/standin.p12" -storepass standin -alias standin -file "$target/standin.cer"
    keytool -importcert -noprompt -keystore "$target/standin-trust.p12" -storepass standin -alias standin \
        -file "$target/standin.cer"
fi
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=doPost.go
PROPS
