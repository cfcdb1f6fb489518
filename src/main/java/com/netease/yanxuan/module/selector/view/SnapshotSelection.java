/*
 * A filter item that can hand out a snapshot of its selection, where Snapshot declares no members.
 * DefaultImpls forwards getId and getTitle to FilterItem's helpers.
 */
package com.netease.yanxuan.module.selector.view;

public interface SnapshotSelection extends FilterItem {

	Snapshot snapshot();

	interface Snapshot {

	}

	final class DefaultImpls {

		public static String getId(SnapshotSelection snapshotSelection) {
			return FilterItem.DefaultImpls.getId(snapshotSelection);
		}
		public static String getTitle(SnapshotSelection snapshotSelection) {
			return FilterItem.DefaultImpls.getTitle(snapshotSelection);
		}
	}
}
