// Stands in for the AppJoint library's annotation (AppJoint is not served by any registry): a plain marker
// on a module's service implementation. AppJoint's build step that collects these is not rebuilt; the app
// registers each implementation in app.locator.ServiceLocator (BaseApplication.onCreate).
package io.github.prototypez.appjoint.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface ServiceProvider {
}
