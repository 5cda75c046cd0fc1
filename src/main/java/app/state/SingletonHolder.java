/*
 * Builds a service client over a preference source taken from the application context when one is
 * available.
 */
package app.state;

import android.content.Context;

import holder.SingletonLock;

import prefs.PreferenceSource;
import prefs.Preferences;

import service.ServiceClient;

public final class SingletonHolder {
   public static final SingletonLock lock = new SingletonLock();
   public static SingletonHolder instance;
   public Preferences preferences;
   public final ServiceClient service;

   public SingletonHolder(Context context) {
      Context applicationContext = context.getApplicationContext();
      // Falls back to the given context so a null application context never reaches the preference
      // source.
      Context context1 = applicationContext != null ? applicationContext : context;

      this.service = new ServiceClient(new PreferenceSource(context1));
   }
}
