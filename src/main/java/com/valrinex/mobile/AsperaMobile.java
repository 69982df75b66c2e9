package com.valrinex.mobile;

import com.valrinex.mobile.internal.DependencyProvider;

import java.util.logging.Logger;

public class AsperaMobile {
  private DependencyProvider dependencyProvider = null;
  /**
   * Holder idiom: the instance is created when getInstance first loads this class, which the JVM
   * makes thread-safe.
   */
  private static class AsperaMobileHolder {
    private static final AsperaMobile INSTANCE = new AsperaMobile();
  }

  public static AsperaMobile getInstance() {
    return AsperaMobileHolder.INSTANCE;
  }
  /**
   * Protected so subclasses can exist; callers outside the package are meant to use getInstance.
   */
  protected AsperaMobile() {}

  /**
   * Returns the current version of the AsperaMobile package.
   * @return the version string.
   */  
  public String getVersion() {
    return getDependencyProvider().getVersion();
  }

  /**
   * Get the logger.
   * @return the logger for AsperaMobile.
   */
  public static Logger getLogger() {
    return Log.LOGGER;
  }


  /**
   * Enables logging to a file.
   * @param logLevel The log level to be set.
   */
  public static void setFileLogging(String logLevel) {
      Log.setFileLogging(logLevel);
  }

  /**
   * Return the directory where the log files reside.
   * @return the directory where the log files reside.
   */
  public static String getLogDirectory() {
      return Log.getLogDirectory();
  }

    /**
     * Return the files known as part of the logging.
     * @return the files known as part of the logging.
     */
  public static String[] getLogFiles() {
      return Log.getLogFiles();
  }


 /**
  * Loads the dependencies of this library.
  */  
  public void prepare() { 
    getDependencyProvider().loadDependencies();
  }
  /**
   * Lazy creation is not synchronized, so two first callers on different threads may each create a
   * provider.
   */
  public DependencyProvider getDependencyProvider() {
    if (this.dependencyProvider == null) {
      setDependencyProvider(new DependencyProvider());
    }
    return dependencyProvider;
  }

  /**
   * Replacing the provider after sessions exist does not affect them, since each session keeps the
   * engine it fetched when it was built.
   */
  protected void setDependencyProvider(DependencyProvider dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }
}
