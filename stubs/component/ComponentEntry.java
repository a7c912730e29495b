// Stand-in: only lets the library code that app/ads/callbacks/AdCallbackHub carries merged in
// compile (Firebase Crashlytics breadcrumbs, a component registry, AppCompat window insets; names.md
// B.0); the app never runs it.
package component;

import factory.ComponentFactory;

// one registered component: its class and the factory that builds it
public class ComponentEntry {
    public Class componentClass;
    public ComponentFactory factory;
}
