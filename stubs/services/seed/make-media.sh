#!/usr/bin/env bash
# Makes the seed media once (the results are committed; start.sh does not run this):
# PNG placeholders (one solid shape each) for the question images and video thumbnails, and the
# audio lessons the app asks S3 for: <locale>/level_<LL>/al_<LL>_<NN>_<locale>_<voice>.aac
# (TestFragmentViewModel.getListeningAudioS3Folder / getListeningAudioFilename; "AI TOEFL" tests use
# the English voices: us = michelle, christopher; uk = ryan, sonia).
# Needs Debian's espeak-ng and ffmpeg.
set -euo pipefail
cd "$(dirname "$0")"
png() { # out, background, box colour, box geometry x:y:w:h
  ffmpeg -loglevel error -y -f lavfi -i "color=c=$2:s=240x160,drawbox=$4:color=$3:t=fill" -frames:v 1 "$1"
}
mkdir -p s3/testme-images youtube/thumbnails
png s3/testme-images/sat_math_rectangle.png 0xFFFFFF 0x1565C0 x=48:y=40:w=144:h=96
png s3/testme-images/sat_reading_chart.png 0xFFFFFF 0x2E7D32 x=100:y=40:w=40:h=120
png youtube/thumbnails/sat-math.png 0x0D47A1 0xFFC107 x=80:y=40:w=80:h=80
png youtube/thumbnails/sat-reading.png 0x1B5E20 0xFFFFFF x=60:y=50:w=120:h=60
png youtube/thumbnails/toefl-grammar.png 0x4A148C 0xFFFFFF x=90:y=30:w=60:h=100
png youtube/thumbnails/toefl-listening.png 0xB71C1C 0xFFFFFF x=70:y=60:w=100:h=40

lesson[1]="Welcome to the campus library tour. The library opens at eight in the morning and closes at ten at night. Students can borrow up to five books for three weeks. Group study rooms are on the second floor, and you must book them online."
lesson[2]="In today's biology lecture we discuss photosynthesis. Plants capture light energy with a green pigment called chlorophyll. They use this energy to turn carbon dioxide and water into glucose, and they release oxygen as a by-product. Most of this process happens in the leaves."
declare -A voice=([michelle]="us en-us+f3" [christopher]="us en-us+m3" [ryan]="uk en-gb-x-rp+m3" [sonia]="uk en-gb-x-rp+f3")
tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
for level in 1 2; do
  ll=$(printf %02d "$level")
  for name in "${!voice[@]}"; do
    read -r locale espeak <<<"${voice[$name]}"
    dir=s3/testme-audio/$locale/level_$ll; mkdir -p "$dir"
    espeak-ng -v "$espeak" -s 150 -w "$tmp/a.wav" "${lesson[$level]}"
    ffmpeg -loglevel error -y -i "$tmp/a.wav" -ac 1 -ar 16000 -c:a aac -b:a 24k "$dir/al_${ll}_01_${locale}_${name}.aac"
  done
done
