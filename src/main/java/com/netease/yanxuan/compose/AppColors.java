package com.netease.yanxuan.compose;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

@StabilityInferred(parameters = 0)
public final class AppColors {
    public static final AppColors INSTANCE = new AppColors();
    public static final long colorAmber;
    public static final long colorAzure;
    public static final long colorBlack;
    public static final long colorBlush;
    public static final long colorCanary;
    public static final long colorCoral;
    public static final long colorCream;
    public static final long colorFog;
    public static final long colorForest;
    public static final long colorIvory;
    public static final long colorLavender;
    public static final long colorLight;
    public static final long colorLilac;
    public static final long colorMint;
    public static final long colorMist;
    public static final long colorNavy;
    public static final long colorOlive;
    public static final long colorOverlay;
    public static final long colorPearl;
    public static final long colorPeach;
    public static final long colorPink;
    public static final long colorRose;
    public static final long colorSage;
    public static final long colorSand;
    public static final long colorShadow;
    public static final long colorSilver;
    public static final long colorSky;
    public static final long colorSlate;
    public static final long colorSteel;
    public static final long colorTeal;
    public static final long colorTranslucent;
    public static final long colorWhite;

    static {
        long white = ColorKt.Color(4294967295L);
        colorWhite = white;
        long cream = ColorKt.Color(4294581810L);
        colorCream = cream;
        long mist = ColorKt.Color(4292467161L);
        colorMist = mist;
        long ivory = ColorKt.Color(4294638330L);
        colorIvory = ivory;
        long sky = ColorKt.Color(4286545791L);
        colorSky = sky;
        long slate = ColorKt.Color(4281545523L);
        colorSlate = slate;
        long black = ColorKt.Color(4278190080L);
        colorBlack = black;
        long amber = ColorKt.Color(4294961643L);
        colorAmber = amber;
        long forest = ColorKt.Color(4279375388L);
        colorForest = forest;
        long peach = ColorKt.Color(4294167172L);
        colorPeach = peach;
        long steel = ColorKt.Color(4281545523L);
        colorSteel = steel;
        long overlay = ColorKt.Color(2150839091L);
        colorOverlay = overlay;
        long rose = ColorKt.Color(4294243572L);
        colorRose = rose;
        long canary = ColorKt.Color(4294309365L);
        colorCanary = canary;
        long mint = ColorKt.Color(4294375158L);
        colorMint = mint;
        long lilac = ColorKt.Color(4291611852L);
        colorLilac = lilac;
        long azure = ColorKt.Color(4286545791L);
        colorAzure = azure;
        long lavender = ColorKt.Color(4288256409L);
        colorLavender = lavender;
        long pink = ColorKt.Color(4294440951L);
        colorPink = pink;
        long sand = ColorKt.Color(4294638330L);
        colorSand = sand;
        long fog = ColorKt.Color(4292467161L);
        colorFog = fog;
        long silver = ColorKt.Color(4293848814L);
        colorSilver = silver;
        long olive = ColorKt.Color(4284900966L);
        colorOlive = olive;
        long teal = ColorKt.Color(4289374890L);
        colorTeal = teal;
        long sage = ColorKt.Color(4293322470L);
        colorSage = sage;
        long blush = ColorKt.Color(4294217496L);
        colorBlush = blush;
        long light = ColorKt.Color(4294964959L);
        colorLight = light;
        long translucent = ColorKt.Color(1727319436);
        colorTranslucent = translucent;
        long coral = ColorKt.Color(4294070046L);
        colorCoral = coral;
        long pearl = ColorKt.Color(4294516274L);
        colorPearl = pearl;
        long shadow = ColorKt.Color(2163809842L);
        colorShadow = shadow;
        long navy = ColorKt.Color(4283147754L);
        colorNavy = navy;
    }

    public final long getColorTranslucent() {
        return colorTranslucent;
    }

    public final long getColorLight() {
        return colorLight;
    }

    public final long getColorIvory() {
        return colorIvory;
    }

    public final long getColorBlack() {
        return colorBlack;
    }

    public final long getColorNavy() {
        return colorNavy;
    }

    public final long getColorSteel() {
        return colorSteel;
    }

    public final long getColorOverlay() {
        return colorOverlay;
    }

    public final long getColorOlive() {
        return colorOlive;
    }

    public final long getColorAzure() {
        return colorAzure;
    }

    public final long getColorLavender() {
        return colorLavender;
    }

    public final long getColorTeal() {
        return colorTeal;
    }

    public final long getColorLilac() {
        return colorLilac;
    }

    public final long getColorFog() {
        return colorFog;
    }

    public final long getColorSilver() {
        return colorSilver;
    }

    public final long getColorRose() {
        return colorRose;
    }

    public final long getColorPink() {
        return colorPink;
    }

    public final long getColorSand() {
        return colorSand;
    }

    public final long getColorMist() {
        return colorMist;
    }

    public final long getColorForest() {
        return colorForest;
    }

    public final long getColorPeach() {
        return colorPeach;
    }

    public final long getColorCream() {
        return colorCream;
    }

    public final long getColorCoral() {
        return colorCoral;
    }

    public final long getColorPearl() {
        return colorPearl;
    }

    public final long getColorShadow() {
        return colorShadow;
    }

    public final long getColorSlate() {
        return colorSlate;
    }

    public final long getColorSky() {
        return colorSky;
    }

    public final long getColorWhite() {
        return colorWhite;
    }

    public final long getColorBlush() {
        return colorBlush;
    }
}
