#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to AAR_DIR (their classes go to CLASSES, the compile class path),
# then links src/main/res and the AARs' res against Debian's framework-res.apk with Debian's aapt2:
# writes R.java for the app's package and for each other package whose R the code or an AAR names,
# and the resource APK that Robolectric loads. The AARs built against the support library (Tangram and
# its layout libraries) have their references rewritten to AndroidX first, with Jetifier (JETIFIER: its jars).
# Usage: android.sh FRAMEWORK_RES AAR_DIR R_DIR APK CLASSES JETIFIER
set -euo pipefail
framework=$1 aars=$2 rdir=$3 apk=$4 classes=$5 jetifier=$6

mkdir -p "$classes"
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    [ "$dir" -nt "$aar" ] && continue
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    case "$(basename "$dir")" in
        tangram-*|vlayout-*|virtualview-*|ultraviewpager-*)
            java -cp "$jetifier/*" build/Jetify.java "$dir/classes.jar" ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
done

# packages whose R the code names; those with an R.java in src/main/java keep theirs
packages="com.netease.talnolor com.netease.yxabstract com.qiyukf.unicorn com.netease.libs.aicustomer
com.netease.epay.verifysdk com.chinaums.pppay com.netease.libs.collector com.netease.epay.sdk.face
com.netease.epay.sdk.psw com.netease.epay.sdk.pay com.netease.collector com.netease.epay.brick.ocrkit
com.netease.hearttouch.htimagepicker com.netease.epay.brick.stface com.netease.epay.sdk.dcep
com.netease.libs.netoast com.netease.epay.brick.picpick ray.toolkit.pocketx com.netease.yanxuan.yxqrcode
com.netease.epay.sdk.messenger com.netease.yanxuan.yxfeedback com.netease.libs.uibase com.vivo.push
com.netease.yanxuan.yxskin com.netease.talnolor.push com.netease.libs.yxstorage
com.netease.hearttouch.htrecycleview com.netease.epay.sdk.transport com.netease.epay.sdk.creditpay
com.netease.epay.sdk.card com.netease.epay.sdk.base_pay com.netease.epay.sdk.base com.allevex.faceid5sdk
com.sdk coil.gif com.netease.epay.sdk.h5c"

# each res folder is compiled, then linked: the AARs' in turn, the app's last (its values win)
mkdir -p "$rdir" "$(dirname "$apk")" "$aars/flat"
overlays=()
for res in "$aars"/*/res src/main/res; do
    [ -d "$res" ] || continue
    flat="$aars/flat/$(basename "$(dirname "$res")").zip"
    # an AAR's res is compiled once, as it is unpacked once; the app's each time
    [ "$res" != src/main/res ] && [ "$flat" -nt "$(dirname "$res").aar" ] || aapt2 compile --dir "$res" -o "$flat"
    overlays+=(-R "$flat")
    [ "$res" = src/main/res ] || \
        packages+=" $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$(dirname "$res")/AndroidManifest.xml" | head -1)"
done

extra=()
for p in $packages; do
    [ -f "src/main/java/${p//.//}/R.java" ] || extra+=("$p")
done

# stable ids: the in-tree R classes' attrs at their fixed numbers, then the app's own attrs, after the AARs', in the
# order that the values files declare them (the code's styleable indexes follow that order)
{
    for r in src/main/java/androidx/recyclerview/R.java src/main/java/androidx/cardview/R.java; do
        sed -n '/class attr/,/^  }/s/.*int \([A-Za-z_]*\) = \([0-9]*\);/\1 \2/p' "$r" | while read -r n v; do
            printf 'com.netease.yanxuan:attr/%s = 0x%08x\n' "$n" "$v"; done
    done
    grep -ho '<attr [^>]*name="[A-Za-z_][A-Za-z0-9_]*"' "$aars"/*/res/values/*.xml | sed 's/.*name=/aar /'
    grep -ho '<attr [^>]*name="[A-Za-z_][A-Za-z0-9_]*"' src/main/res/values/*.xml | sed 's/.*name=/app /'
} | awk -F'"' '/^com/ { print; next } /^aar/ { aar[$2] = 1; next } !aar[$2] && !seen[$2]++ {
        printf "com.netease.yanxuan:attr/%s = 0x%08x\n", $2, 2130970624 + NR }' | awk -F'[/ ]' '!seen[$2]++' > "$aars/flat/ids.txt"

# the app's bundled files (src/main/assets) go into the APK as they are
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link --auto-add-overlay "${overlays[@]}" "${assets[@]}" -I "$framework" \
    --manifest src/main/AndroidManifest.xml --java "$rdir" -o "$apk" --stable-ids "$aars/flat/ids.txt" \
    --extra-packages "$(IFS=:; echo "${extra[*]}")"
