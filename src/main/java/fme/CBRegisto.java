/*
 * A record made of named fields (CHCampo) kept in Campos in insertion order. On output it first
 * pulls the widget values into the fields, then writes one child element per field inside tag. On
 * input each closing element goes to the field with the same name.
 */
package fme;

import java.util.Vector;

class CBRegisto extends CBData_Comum
{
  Vector Campos = new Vector();

  CHCampo c(int i) { return (CHCampo)Campos.elementAt(i); }

  CHCampo getByName(String name)
  {
    for (int i=0; i<Campos.size(); i++) if (c(i).name.equals(name)) return c(i);
    return null;
  }

  void extract() { for (int i=0; i<Campos.size(); i++) c(i).extract(); }
  void on_update(String tag) {}
  String on_xml(String tag) { return ""; }
  void Clear() { for (int i=0; i<Campos.size(); i++) c(i).clear(); }

  String xmlPrint()
  {
    // A record whose page was missing writes nothing at all.
    if (!started) return "";
    extract();
    String s = "<"+tag+">\n";
    for (int i=0; i<Campos.size(); i++) s += c(i).xmlPrint()+on_xml(c(i).name);
    return s+"</"+tag+">\n";
  }

  // lido do ficheiro: o campo com o nome do elemento
  public void xmlEnd(String path, String value)
  {
    // For example, "…/Promotor/nif" yields "nif"; an element name with no matching field is
    // ignored.
    CHCampo c = getByName(path.substring(path.lastIndexOf('/')+1));
    if (c == null) return;
    c.setStringValue(value);
    on_update(c.name);
  }
}
