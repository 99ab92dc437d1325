/*
 * Declares one members-injection method that fills a MainApp instance's injected fields.
 */
package com.tallenex.digitoon.tv;

public interface MainApp_GeneratedInjector {
  void injectMainApp(MainApp mainApp);
}
