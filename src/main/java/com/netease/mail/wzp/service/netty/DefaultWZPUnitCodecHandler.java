/*
 * Plugs plain WZPUnit objects into the inherited codec, returning a new, empty one each call.
 */
package com.netease.mail.wzp.service.netty;

import com.netease.mail.wzp.entity.WZPUnit;

public class DefaultWZPUnitCodecHandler extends WZPEncryptableCodecHandler {

	@Override
	public WZPUnit createEmptyUnit() {
		return new WZPUnit();
	}

}
