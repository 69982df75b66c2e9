package com.valrinex.mobile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Represents a single file/folder upload/download operation.
 */
public class FaspSession extends AbstractFaspSession {
  protected final List<String> sources;
  protected final List<String> destinations;

  /**
   * 
   * @param parameters the initial parameters this transfer session.
   * @param source the source path for the files that shall be uploaded/downloaded.
   * @param destination the destination path of the uploaded/downloaded files.
   */
  public FaspSession(FaspSessionParameters parameters, String source, String destination) {
    // A null source or destination becomes a one-element list holding null, which the main
    // constructor then drops.
    this(parameters, Arrays.asList(source), Arrays.asList(destination));
  }
  /**
   * 
   * @param parameters the initial parameters this transfer session.
   * @param sourceList a list of source paths for the files that shall be uploaded/downloaded.
   * @param destinationList a list containing the destination paths of the uploaded/downloaded files.
   */
  public FaspSession(FaspSessionParameters parameters, List<String> sourceList, List<String> destinationList) {
    super(parameters);
    
    // Null entries are only warned about here, not rejected; they are removed below.
    if (sourceList.contains(null)) {
      Log.warning("NULL source path(s) passed to FaspSession constructor. This value will be ignored");
    }
    if (destinationList.contains(null)) {
      Log.warning("NULL destination path passed to FaspSession constructor. This value will be ignored");
    }
    // Copies are made so the session never aliases caller lists; this also allows removal from
    // fixed-size Arrays.asList input.
    List<String> sources = new ArrayList<String>(sourceList);
    List<String> destinations = new ArrayList<String>(destinationList);
    // removeAll drops every null occurrence, so the list may end up empty, for example when only a
    // null source is given.
    sources.removeAll(Arrays.asList((Object)null));
    destinations.removeAll(Arrays.asList((Object)null));
    this.sources = sources;
    this.destinations = destinations;
  }
  /**
   * 
   * @param parameters the initial parameters this transfer session.
   * @param sourceList a list of source paths for the files that shall be uploaded/downloaded.
   */
  public FaspSession(FaspSessionParameters parameters, List<String> sourceList) {
    // With no destinations the destination list is empty; how an empty list is handled is left to
    // the transfer engine.
    this(parameters,sourceList,new ArrayList<String>());
  }
  /**
   * 
   * @param parameters the initial parameters this transfer session.
   * @param source a source path for the file that shall be uploaded/downloaded.
   */
  public FaspSession(FaspSessionParameters parameters, String source) {
    this(parameters,Arrays.asList(source),new ArrayList<String>());
  }
 

  /**
   * Retrieve the source file path used in this session.
   * @return A {@link List} object, containing all the source file paths for this session.
   */  
  public List<String> getSources() {
    // The internal mutable list is returned directly, so callers' changes alter the session's
    // sources.
    return this.sources;
  }
   
  /**
   * Retrieve the destination file path used in this session.
   * @return A {@link List} object, containing all the destination file paths for this session.
   */  
  public List<String> getDestinations() {
    return this.destinations;
  }
  

}
