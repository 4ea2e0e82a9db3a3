/*
 * Lookup table of code and text rows for combo boxes and code-to-text lookups, read once from a
 * UTF-8 resource named after the table when one exists, otherwise rebuilt by refresh from the
 * form's own tables. An optional filter on one column limits both the combo items and the
 * positions getIndexFromCode reports, so the two stay aligned.
 */
package fme;

import java.util.Scanner;
import java.util.Vector;
import javax.swing.JComboBox;

class CTabela {
  Vector dados = new Vector();
  String nome, f_v;
  int f_col = -1;
  boolean fixa;

  CTabela(String nome) {
    this.nome = nome;
    java.io.InputStream in = CTabela.class.getResourceAsStream("/fme/"+nome+".txt");
    if (fixa = in!=null) {
      Scanner s = new Scanner(in, "UTF-8");
      while (s.hasNextLine()) {
        String l = s.nextLine();
        // Splits on the first ';' only: "1;A;B" gives code "1" and text "A;B".
        if (l.length()>0) dados.add(l.split(";", 2));
      }
      s.close();
    }
  }

  // Tabelas construídas a partir do formulário
  void refresh() {
    if (fixa) return;
    dados = new Vector();
    if (nome.equals("QuadrosSC")) junta(CBData.QuadroSC, "nome", null);
    if (nome.equals("RecursoExt")) junta(CBData.PessoalSC, "nome", null);
    if (nome.equals("ProjIDT")) junta(CBData.ProjIDT, "design", null);
    if (nome.equals("Empresas")) {
      // The promoter is code "0", ahead of the cooperating entities.
      if (CBData.Promotor!=null && CBData.Promotor.started)
        dados.add(new String[]{"0", "0 - "+CBData.Promotor.getByName("nome").v});
      junta(CBData.ListaCoop, "nome", null);
    }
    if (nome.equals("EstabsF1")) {
      junta(CBData.PromLocal, "morada", "0");
      CBTabela_ListaCoop lc = CBData.ListaCoop;
      // Establishments carry a company code: "0" for the promoter, n+1 for the nth ListaCoop list.
      for (int n=0; lc!=null && lc.started && n<lc.Lista_PromLocal.size(); n++)
        junta((CBTabela)lc.Lista_PromLocal.elementAt(n), "morada", ""+(n+1));
    }
  }

  // linhas sem designação (as vazias também) ficam de fora
  void junta(CBTabela t, String col, String emp) {
    for (int i=0; t!=null && t.started && i<t.dados.size(); i++) {
      String n = t.getColValue("n_ordem", i), d = t.getColValue(col, i);
      if (d.length()==0) continue;
      if (emp!=null) dados.add(new String[]{n, d, t.getColValue("localidade", i), emp});
      else dados.add(new String[]{n, nome.equals("Empresas") ? n+" - "+d : d});
    }
  }

  String lookup(int col_in, String v, int col_out) {
    for (int i=0; i<dados.size(); i++) {
      String[] r = (String[])dados.elementAt(i);
      if (r[col_in].equals(v)) return r[col_out];
    }
    // "" when no row matches.
    return "";
  }

  String getDesign(String code) { return lookup(0, code, 1); }

  void set_filter(int col, String v) { f_col = col; f_v = v; }

  boolean passa(String[] r) { return f_col<0 || r[f_col].equals(f_v); }

  void _populateComboBox(JComboBox c) { _populateComboBox(c, -1); }

  void _populateComboBox(JComboBox c, int col) {
    c.removeAllItems();
    c.addItem("");
    for (int i=0; i<dados.size(); i++) {
      String[] r = (String[])dados.elementAt(i);
      if (passa(r)) c.addItem(col<0 ? r[0]+" - "+r[1] : r[col]);
    }
  }

  int getIndexFromCode(String code) {
    for (int i=0, n=0; i<dados.size(); i++) {
      String[] r = (String[])dados.elementAt(i);
      if (!passa(r)) continue;
      // Counts only rows passing the filter, matching the combo position after its blank first
      // item.
      if (r[0].equals(code)) return n;
      n++;
    }
    return -1;
  }
}
