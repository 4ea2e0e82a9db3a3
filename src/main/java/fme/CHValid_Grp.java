/*
 * A titled tree of validation messages. A group holds messages and nested groups, counts messages
 * recursively, and displays its title with markup stripped.
 */
package fme;

import java.util.Vector;

class CHValid_Grp
{
  String title;
  Vector msgs = new Vector();
  Vector grps = new Vector();

  CHValid_Grp(CBData_Comum owner, String title)
  {
    this.title = title;
  }

  CHValid_Grp(String title) { this(null, title); }

  void add_msg(CHValid_Msg m) { msgs.add(m); }

  void add_grp(CHValid_Grp g) { grps.add(g); }

  // número de mensagens no grupo e nos seus sub-grupos
  int count()
  {
    int n = msgs.size();
    for (int i=0; i<grps.size(); i++) n += ((CHValid_Grp)grps.elementAt(i)).count();
    return n;
  }

  /**
   * Each tag becomes a space before trimming, so "<html>A<br>B</html>" displays as "A B".
   */
  public String toString() { return title.replaceAll("<[^>]*>", " ").trim(); }
}
