// Stand-in for Tinker's patch applier, handed to TinkerInstaller.install (Tinker, the hot-patch host, is not rebuilt); this host applies no patch.
package com.tencent.tinker.lib.patch;

public class UpgradePatch {
}
