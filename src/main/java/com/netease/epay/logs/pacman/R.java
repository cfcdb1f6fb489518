package com.netease.epay.logs.pacman;

public final class R {
}
