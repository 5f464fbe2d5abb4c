// Stand-in for the App Inventor component runtime's HandlesEventDispatching, written for this
// project: a form that takes the events that EventDispatcher hands on, answering whether it
// handled one.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching
{
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
