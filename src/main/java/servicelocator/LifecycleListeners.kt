package servicelocator

import app.locator.ServiceLocator
import app.service.LifecycleService
import java.lang.ref.Reference
import java.lang.ref.WeakReference

/** The host's lifecycle listener, held weakly; empty while no LifecycleService is registered. */
fun Class<LifecycleService>.getLifecycleListener(): Reference<LifecycleService.LifecycleListener?> =
    WeakReference(ServiceLocator.get(this)?.getLifecycleListener())
