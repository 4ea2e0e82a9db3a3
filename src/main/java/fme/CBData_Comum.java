/*
 * Base for every record and table: tag names the XML element, started marks a section bound to its
 * page, and every hook does nothing unless a subclass overrides it.
 */
package fme;

abstract class CBData_Comum implements XMLDataHandler
{
  String tag = "";
  boolean started = false;

  public String getPagina() { return ""; }
  void Clear() {}
  String xmlPrint() { return ""; }
  public void on_external_update(String tag) {}
  void init() {}
  void after_open() {}
  public void xmlBegin(String path) {}
  public XMLDataHandler getHandler(String path) { return null; }
  public void xmlEnd(String path, String value) {}
}
