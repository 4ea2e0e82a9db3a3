/*
 * Holds the settings of one table column: two names, three flags and a CFType mask, all set once
 * by the constructor.
 */
package fme;

class CHTabColModel
{
  String name;
  public String col_name;
  boolean xml, editable, visible;
  CFType mask;

  CHTabColModel(String name, String col_name, boolean xml, boolean editable, boolean visible, CFType mask)
  {
    this.name = name;
    this.col_name = col_name;
    this.xml = xml;
    this.editable = editable;
    this.visible = visible;
    this.mask = mask;
  }
}
