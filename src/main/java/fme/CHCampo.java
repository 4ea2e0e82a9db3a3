/*
 * Holds one named field value as a string, where blank text counts as empty. The show and extract
 * methods are empty hooks for subclasses. Only set, the user-edit path, notifies the owning record
 * by field name.
 */
package fme;

class CHCampo
{
  String name, v = "";
  CBRegisto reg;

  CHCampo(String name, CBRegisto reg) { this.name = name; this.reg = reg; }

  boolean isEmpty() { return v.trim().length() == 0; }
  double valueAsDouble() { return _lib.to_double(v); }
  /**
   * Null becomes the empty string, and unlike set this path does not call reg.on_update.
   */
  void setStringValue(String s) { v = s == null ? "" : s; show(); }
  String getStringValue() { return v; }
  void show() {}
  void extract() {}
  void clear() { setStringValue(""); }
  String xmlPrint() { return _lib.xml_encode(name, v); }

  // alterado pelo utilizador
  void set(String s)
  {
    v = s;
    show();
    if (reg != null) reg.on_update(name);
  }
}
