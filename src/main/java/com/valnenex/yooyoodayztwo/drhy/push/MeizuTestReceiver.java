/*
 * Subclasses the agoo Meizu push receiver without adding or overriding any behaviour.
 */
package com.valnenex.yooyoodayztwo.drhy.push;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {

}
