// Stand-in for the App Inventor component runtime's EventDispatcher, written for this project:
// forms register events for component names, and a component's event is handed to each form that
// registered it.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventDispatcher
{
  private record Registration(HandlesEventDispatching form, String componentName)
  {
  }

  private static final HashMap<String, ArrayList<Registration>> registrations = new HashMap<>();

  private EventDispatcher()
  {
  }

  public static void registerEventForDelegation(HandlesEventDispatching form, String componentName, String eventName)
  {
    registrations.computeIfAbsent(eventName, name -> new ArrayList<>()).add(new Registration(form, componentName));
  }

  public static boolean dispatchEvent(Component component, String eventName, Object... args)
  {
    boolean handled = false;
    for (Registration registration : registrations.getOrDefault(eventName, new ArrayList<>()))
      handled |= registration.form().dispatchEvent(component, registration.componentName(), eventName, args);
    return handled;
  }
}
