/*
 * Forwards each received text and code unchanged to a static helper, passing along the owner it
 * was built with.
 */
package com.iflytek.common.a;

final class g implements b {
	final d a;

	g(d owner) {
		this.a = owner;
	}

	@Override
	public final void a(String text, int code) {
		d.access$8900(this.a, text, code);
	}
}
