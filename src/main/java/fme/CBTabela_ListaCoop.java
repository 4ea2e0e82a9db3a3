/*
 * Table of co-promoters, active only when page IdProm_1 has coop set to "1" and page IdProm_3_N
 * exists. Each row owns a tab on IdProm_3_N and one record of each kind in listas, all at the
 * row's own index. Adding, inserting, deleting and clearing rows keep those lists and the tabs
 * aligned. When reading XML, xml_input_counter tracks the current row, and nested elements are
 * sent to that row's records by tag.
 */
package fme;

import java.util.Vector;

class CBTabela_ListaCoop extends CBTabela
{
  public String getPagina(){ return "IdProm_1"; }
  Frame_IdProm_1 P;
  Frame_IdProm_3_N PN;

  // Por co-promotor (linha), o separador e os seus registos, no mesmo índice
  public Vector Lista_RecomPME = new Vector(), Lista_Socios = new Vector(), Lista_Part = new Vector(),
    Lista_Dimensao = new Vector(), Lista_ParamProj = new Vector(), Lista_NivelQual = new Vector(),
    Lista_AutoFin = new Vector(), Lista_PromLocal = new Vector();
  /**
   * Built from the fields above, which are already assigned when this initializer runs; removing
   * index n from each of these lists removes one whole co-promoter.
   */
  Vector[] listas = { Lista_RecomPME, Lista_Socios, Lista_Part, Lista_Dimensao, Lista_ParamProj, Lista_NivelQual, Lista_AutoFin };

  CBTabela_ListaCoop()
  {
    P = (Frame_IdProm_1)fmeFrame.Paginas.getPage("IdProm_1");
    PN = (Frame_IdProm_3_N)fmeFrame.Paginas.getPage("IdProm_3_N");
    // If any condition fails, no tag or columns are set and started stays false, so all the lists
    // stay empty.
    if (P==null || PN==null || !P.coop.equals("1")) return;
    tag = "ListaCoop";
    force_xml = true;
    started = true;
    cols = new CHTabColModel[3];
    cols[0] = new CHTabColModel("n_ordem", "Nº", true, false, true, null);
    cols[1] = new CHTabColModel("nif", "NIF", true, true, true, CFLib.VLD_NIF);
    cols[2] = new CHTabColModel("nome", "Nome ou Designação Social", true, true, true, null);
    init_dados(1);
    init_handler(P.getJTable_ListaCoop());
    P.getJTable_ListaCoop().addKeyListener(new TableKeyListener(this));
    handler.width = P.getJScrollPane_ListaCoop().getWidth() - 20;
    handler.set_col_text(0, 0.05, "C");
    handler.set_col_text(1, 0.15, null);
    handler.set_col_text(2, 0.80, null);
    // Creates one tab and one record set for each row present after init_dados.
    for (int i=0; i<dados.size(); i++) adicionar_linha(i);
  }

  void adicionar_linha(int n)
  {
    // The tab title is a placeholder, for example "co-promotor #1" for n 0, which actualizar later
    // replaces; the records built here are bound to the new page.
    Frame_IdProm_3 pg = PN.nova_pagina("co-promotor #"+(n+1), n);
    Lista_RecomPME.insertElementAt(new CBRegisto_RecomPME(pg), n);
    Lista_Socios.insertElementAt(new CBTabela_Socios(pg), n);
    Lista_Part.insertElementAt(new CBTabela_Part(pg), n);
    Lista_Dimensao.insertElementAt(new CBRegisto_Dimensao(pg), n);
    Lista_ParamProj.insertElementAt(new CBRegisto_ParamProj(pg), n);
    Lista_NivelQual.insertElementAt(new CBTabela_NivQual(pg), n);
    Lista_AutoFin.insertElementAt(new CBRegisto_AutoFin(pg), n);
  }

  void on_row(int n)
  {
    // Ignores -1, which getSelectedRow returns when nothing is selected.
    if (n<0) return;
    P.getJTable_ListaCoop().getSelectionModel().setSelectionInterval(n, n);
    PN.jTabbedPane.setSelectedIndex(n);
  }

  boolean on_add_row()
  {
    // Read before the row is added, so n is the index of the new row.
    int n = dados.size();
    if (!super.on_add_row()) return false;
    adicionar_linha(n);
    actualizar();
    on_row(n);
    return true;
  }

  boolean on_copy_row() { return false; }
  boolean on_up_row() { return false; }

  boolean on_ins_row(boolean ask)
  {
    // The selected row is read before super inserts there; the new records go in at that same
    // index and shift the later ones up.
    int n = handler.j.getSelectedRow();
    if (!super.on_ins_row(ask)) return false;
    adicionar_linha(n);
    actualizar();
    on_row(n);
    return true;
  }

  boolean on_del_row() { return on_del_row(true); }
  boolean on_del_row(boolean ask)
  {
    int n = handler.j.getSelectedRow();
    if (!super.on_del_row(ask)) return false;
    // Removes the same index from every list and the matching tab, so rows, records and tabs stay
    // aligned.
    for (int i=0; i<listas.length; i++) listas[i].remove(n);
    PN.jTabbedPane.removeTabAt(n);
    // When dados still has more rows than Lista_Socios after the removal, a fresh record set is
    // made for the last row.
    if (Lista_Socios.size()<dados.size()) adicionar_linha(dados.size()-1);
    actualizar();
    return true;
  }

  // Limpar deixa um separador por cada linha que fica
  void Clear()
  {
    super.Clear();
    // Each pass removes the entries at index dados.size(), so surplus records and tabs are dropped
    // from the end until every list has one entry per remaining row.
    while (Lista_Socios.size()>dados.size())
    {
      for (int i=0; i<listas.length; i++) listas[i].remove(dados.size());
      PN.jTabbedPane.removeTabAt(dados.size());
    }
    for (int j=0; j<dados.size(); j++)
      for (int i=0; i<listas.length; i++) ((CBData_Comum)listas[i].elementAt(j)).Clear();
    actualizar();
    // The next load starts again at row 0.
    xml_input_counter = -1;
  }

  void after_open()
  {
    // Only the Dimensao records get after_open.
    for (int i=0; i<Lista_Dimensao.size(); i++) ((CBRegisto_Dimensao)Lista_Dimensao.elementAt(i)).after_open();
  }

  // Separadores com o número e o nome de cada co-promotor
  void actualizar()
  {
    numerar(0);
    // For example, row 0 named "Alfa" gets the tab title "1 - Alfa".
    for (int i=0; i<dados.size(); i++) PN.jTabbedPane.setTitleAt(i, (i+1)+" - "+getColValue("nome", i));
  }

  void on_update(String colname, int nRow, String v) { actualizar(); }

  String xmlPrintInternal(int row)
  {
    String xml = "";
    // Concatenates one row's records in listas order.
    for (int i=0; i<listas.length; i++) xml += ((CBData_Comum)listas[i].elementAt(row)).xmlPrint();
    return xml;
  }

  // Cada <Reg> lido é uma linha; os registos do co-promotor vêm dentro dela, com a sua tag
  int xml_input_counter = -1;
  public void xmlBegin(String path)
  {
    if (!path.endsWith("/ListaCoop/Reg")) return;
    // The second Reg gives counter 1, so a row is added when the table has fewer than 2 rows.
    xml_input_counter++;
    if (dados.size()<(xml_input_counter+1)) on_add_row();
    super.xmlBegin(path);
  }

  public XMLDataHandler getHandler(String path)
  {
    // Only direct children of a Reg are dispatched; the row is picked by the counter that xmlBegin
    // set, so xmlBegin must run first.
    if (!path.matches(".*/ListaCoop/Reg/\\w+")) return null;
    for (int i=0; i<listas.length; i++)
    {
      CBData_Comum d = (CBData_Comum)listas[i].elementAt(xml_input_counter);
      if (path.endsWith("/"+d.tag)) return d;
    }
    return null;
  }

  CHValid_Grp validar(CHValid_Grp err_list)
  {
    if (err_list == null) err_list = new CHValid_Grp(this, "Co-promotores");
    if (!started) return err_list;
    if (isEmpty()) err_list.add_msg(new CHValid_Msg("listacoop", "Lista vazia"));
    for (int j=0; j<dados.size(); j++)
    {
      // The mask "-RR" skips the n_ordem column and requires nif and nome.
      TabError[] e = isIncompletAll(j, "-RR");
      for (int ii=0; e!=null && ii<e.length; ii++) err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
    }
    return err_list;
  }
}
