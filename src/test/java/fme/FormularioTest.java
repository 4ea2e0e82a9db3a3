/*
 * Page-level tests on the two-promoter configuration. They cover the reference year renaming year
 * columns, size warnings and simulation, co-promoter tabs and per-tab validation, and CAE rules.
 * They also cover deletions blocked by references, per-line table validation, required texts with
 * a length limit, whole-form validation and page clearing. Each test starts from a freshly loaded
 * configuration in context "menu"; some switch to "toolbar", where validation and clearing cover
 * less.
 */
package fme;

import static fme.Apoio.*;
import static org.junit.Assert.*;

import java.awt.HeadlessException;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

// trabalhos do formulário com co-promotores (fme-config-12.xml)
public class FormularioTest
{
  @Before public void iniciar() throws Exception
  {
    fmeFrame.iniciar("fme-config-12.xml");
    fmeFrame.contexto = "menu";
  }

  /**
   * Looks up a page by tag; callers cast the result to the page class.
   */
  static Object pg(String tag) { return fmeFrame.Paginas.getPage(tag); }

  @Test public void anoDeReferenciaRenomeiaAsColunasDosAnos()
  {
    // The reference year defaults to the current year and names QuadroSC column 7.
    int ano = java.time.Year.now().getValue();
    assertEquals(""+ano, CBData.Params.getByName("ano_cand").v);
    assertEquals("Custo/hora - "+ano, CBData.QuadroSC.cols[7].col_name);
    CBRegisto_Params.mostra = 0;
    Frame_Params p = (Frame_Params)pg("Params");
    // With 2022, the year columns are renamed at fixed offsets: QuadroSC column 10 gets 2025,
    // ActQuadroSC column 7 gets 2023, PessoalSC column 10 gets 2024 and Honorarios column 12 keeps
    // 2022.
    escrever(p.getJTextField_AnoCand(), "2022");
    assertEquals("2022", CBData.Params.getByName("ano_cand").v);
    assertEquals("Custo/hora - 2025", CBData.QuadroSC.cols[10].col_name);
    assertEquals("Número de Horas - 2023", CBData.ActQuadroSC.cols[7].col_name);
    assertEquals("Custo/Hora - 2024", CBData.PessoalSC.cols[10].col_name);
    assertEquals("Custo Total - 2022", CBData.Honorarios.cols[12].col_name);
    escrever(p.getJTextField_AnoCand(), "2019");   // fora de 2020..2030: recusado
    // The rejected input leaves the stored value, the field text and the column names at 2022.
    assertEquals("2022", CBData.Params.getByName("ano_cand").v);
    assertEquals("2022", p.getJTextField_AnoCand().getText());
    assertEquals("Custo/hora - 2022", CBData.QuadroSC.cols[7].col_name);
  }

  @Test public void dimensaoAvisaQuandoOsDadosContradizem()
  {
    Frame_IdProm_3 p = (Frame_IdProm_3)pg("IdProm_3");
    // Micro with 300 UTAs and 100,000,000 in assets and volume gives no warning until both the
    // partners and participation questions are answered.
    p.getJCheckBox_Micro().doClick();
    escrever(p.getJTextField_nUTAs_pme(), "300");
    escrever(p.getJTextField_Activo_pme(), "100000000");
    escrever(p.getJTextField_VolNeg_pme(), "100000000");
    p.getJCheckBox_sociosNao().doClick();
    assertEquals("", p.jLabel_aviso_pme2.getText());   // faltam dados
    p.getJCheckBox_partNao().doClick();
    assertTrue(p.jLabel_aviso_pme2.getText().contains("parecem contradizer"));
    escrever(p.getJTextField_nUTAs_pme(), "5");
    escrever(p.getJTextField_Activo_pme(), "1000000");
    // Figures that fit a micro firm clear the warning; answering Yes on partners then gives a
    // cannot-assess warning.
    assertEquals("", p.jLabel_aviso_pme2.getText());
    p.getJCheckBox_sociosSim().doClick();
    assertTrue(p.jLabel_aviso_pme2.getText().contains("não permitem aferir"));
    // Simular: um sócio com 50% ou mais conta por inteiro, com a sua percentagem
    String[][] s = { {"123456789", "Sócio A", "02", "50", "20", "0", "0"}, {"123456789", "Sócio B", "02", "60", "10", "0", "0"} };
    // Fills the seven columns of two partner rows; the simulation output shows 60,00% and 35,00
    // UTAs, the promoter's 5 plus 20 and 10 from the partners.
    for (int r=0; r<2; r++) for (int c=0; c<7; c++) celula(CBData.Socios, r, c, s[r][c]);
    String h = CBData.Dimensao.simular_pme();
    assertTrue(h.contains(">60,00%<"));
    assertTrue(h.contains(">35,00<"));   // 5 + 20 + 10 UTAs
    // UTAs, volume e activo obrigatórios se a actividade começou antes do ano de referência
    escrever(p.getJTextField_nUTAs_pme(), "");
    // A start of activity before the reference year makes the cleared UTAs required.
    escrever(((Frame_IdProm_1)pg("IdProm_1")).getJTextField_DtInicioAct(), "2010-05-01");
    assertTrue(tem(msgs(CBData.Dimensao.validar(null, "")), "Nº UTAs - Preenchimento obrigatório"));
    // With CaracJur at 199, the size group reports no messages at all.
    escrever(((Frame_IdProm_1)pg("IdProm_1")).getJTextField_CaracJur(), "199");
    assertTrue(msgs(CBData.Dimensao.validar(null, "")).isEmpty());
  }

  @Test public void coPromotoresTemSeparadoresEValidacao()
  {
    CBTabela_ListaCoop lc = CBData.ListaCoop;
    Frame_IdProm_3_N pn = (Frame_IdProm_3_N)pg("IdProm_3_N");
    celula(lc, 0, 2, "Alfa");
    lc.on_add_row();
    celula(lc, 1, 2, "Beta");
    lc.on_add_row();
    celula(lc, 2, 2, "Gama");
    // A three-digit NIF is rejected, which leaves the cell empty.
    celula(lc, 1, 1, "123");   // NIF recusado
    assertEquals("", lc.getColValue("nif", 1));
    assertEquals(3, pn.jTabbedPane.getTabCount());
    assertEquals("1 - Alfa", pn.jTabbedPane.getTitleAt(0));
    assertEquals("3 - Gama", pn.jTabbedPane.getTitleAt(2));
    CHValid_Grp g = pn.validar_pg();
    // Each co-promoter tab validates as its own child group, titled with its number 1 to 3.
    for (Object o : g.grps) assertTrue(((CHValid_Grp)o).title.matches(".* - co-promotor n\\.º [123]"));
    for (int i=1; i<=3; i++) assertTrue(tem(msgs(g), "co-promotor n.º "+i+": "));
    pn.jTabbedPane.setSelectedIndex(1);
    // In toolbar context only the selected tab, index 1 (co-promoter 2), is validated.
    fmeFrame.contexto = "toolbar";
    List<String> l = msgs(pn.validar_pg());
    assertFalse(l.isEmpty());
    for (String m : l) assertTrue(m, m.contains("co-promotor n.º 2: "));
    // os registos de cada co-promotor acompanham a sua linha
    ((CBRegisto_RecomPME)lc.Lista_RecomPME.elementAt(2)).P.getJCheckBox_RecomSim().doClick();
    // Deleting row 1 (Beta) moves Gama up: tab titles, numbering, size records and the Yes
    // recommendation set on the third record all shift with it to index 1.
    linha(lc, 1);
    assertTrue(lc.on_del_row(false));
    assertEquals(2, pn.jTabbedPane.getTabCount());
    assertEquals("2 - Gama", pn.jTabbedPane.getTitleAt(1));
    assertEquals("2", lc.getColValue("n_ordem", 1));
    assertEquals(2, lc.Lista_Dimensao.size());
    assertEquals("1", ((CBRegisto_RecomPME)lc.Lista_RecomPME.elementAt(1)).getByName("recom_pme").v);
    // Limpar página apaga o aviso do separador
    Frame_IdProm_3 t = ((CBRegisto_Dimensao)lc.Lista_Dimensao.elementAt(1)).IdProm_3;
    // A Small firm with 120 UTAs gives a contradiction warning on the second tab's page.
    t.getJCheckBox_Pequena().doClick();
    escrever(t.getJTextField_nUTAs_pme(), "120");
    escrever(t.getJTextField_Activo_pme(), "1000");
    t.getJCheckBox_sociosNao().doClick();
    t.getJCheckBox_partNao().doClick();
    assertTrue(t.jLabel_aviso_pme2.getText().contains("contradizer"));
    pn.clear_page();
    assertEquals("", t.jLabel_aviso_pme2.getText());
  }

  @Test public void caeRepetidaCemPorCentoOrdemETurismo()
  {
    CBTabela_ProjCae t = CBData.ProjCae;
    // Row 0, CAE 55101 at 30%, makes turismo "1" and sets the main CAE.
    celula(t, 0, 0, "55101");
    celula(t, 0, 2, "30");
    assertEquals("1", CBData.turismo);
    assertEquals("55101", CBData.cae);
    celula(t, 1, 0, "01500");
    celula(t, 1, 2, "70");
    // 101% is rejected, so row 1 keeps 70 and gets its description.
    celula(t, 1, 2, "101");   // recusado
    assertEquals("Agricultura e produção animal combinadas", t.getColValue("cae_d", 1));
    List<String> l = msgs(t.validar(null));
    // The only message is the order check, since 30 comes before 70.
    assertEquals(1, l.size());
    assertTrue(l.get(0).contains("ordem decrescente de % (30,00 < 70,00)"));
    celula(t, 1, 0, "55101");
    celula(t, 1, 2, "20");
    celula(t, 2, 0, "05100");
    // Now 55101 appears twice, 30 + 20 makes 50 rather than 100, and row 3 lacks its %. Because 30
    // before 20 is in order, there is no order message.
    l = msgs(t.validar(null));
    assertTrue(tem(l, "Não podem existir CAE's repetidas"));
    assertTrue(tem(l, "correspondentes a 100% da actividade"));
    assertTrue(tem(l, "Linha 3 incompleta: % - Preenchimento obrigatório"));
    assertFalse(tem(l, "ordem"));
    assertEquals("1", CBData.turismo);   // só a primeira CAE conta
    // turismo follows row 0 only: switching it to 01500 gives "0".
    celula(t, 0, 0, "01500");
    assertEquals("0", CBData.turismo);
  }

  @Test public void projectoUsadoPelaEquipaNaoSeApaga()
  {
    CBTabela_ProjIDT p = CBData.ProjIDT;
    CBTabela_TecnicosCentro tc = CBData.TecnicosCentro;
    Frame_Projectos f = (Frame_Projectos)pg("Projectos");
    celula(p, 0, 1, "Proj A");
    celula(p, 1, 1, "Proj B");
    celula(p, 2, 1, "Proj C");
    assertEquals("3", p.getColValue("n_ordem", 2));
    celula(tc, 0, 0, "Rui");
    celula(tc, 0, 1, "Investigador");
    celula(tc, 0, 2, "Proj B");
    // Category "Investigador" is stored as "03" and "Proj B" as its number 2; renaming the project
    // updates the stored description.
    assertEquals("03", tc.getColValue("categ", 0));
    assertEquals("2", tc.getColValue("projecto", 0));
    celula(p, 1, 1, "Proj Beta");
    assertEquals("Proj Beta", tc.getColValue("projecto_d", 0));
    linha(p, 0);
    // Deleting row 0 is refused while a technician uses project 2, and nothing changes.
    f.jButton_ProjectosDel_mouseClicked(null);   // recusado: o técnico usa o projecto 2
    assertEquals("Proj A", p.getColValue("design", 0));
    assertEquals("3", p.getColValue("n_ordem", 2));
    linha(p, 2);
    // Project 3 is unused, so it can go: the row is blanked, the table keeps its 8 rows, and the
    // project list no longer has code 3.
    f.jButton_ProjectosDel_mouseClicked(null);
    assertEquals("", p.getColValue("design", 2));
    assertEquals(8, p.dados.size());
    assertEquals("", CTabelas.ProjIDT.lookup(0, "3", 1));
    // A technician with only a name lacks both category and project.
    celula(tc, 1, 0, "Ana");
    List<String> l = msgs(f.validar_pg());
    assertTrue(tem(l, "Linha 2 incompleta: Categoria - Preenchimento obrigatório"));
    assertTrue(tem(l, "Linha 2 incompleta: Projecto de I&DT - Preenchimento obrigatório"));
  }

  @Test public void quadrosSCAfectacaoNumeracaoEGuarda()
  {
    CBTabela_QuadrosSC q = CBData.QuadroSC;
    CBTabela_ActQuadrosSC a = CBData.ActQuadroSC;
    Frame_QuadrosSC f = (Frame_QuadrosSC)pg("QuadrosSC");
    celula(q, 0, 2, "Ana");
    celula(q, 1, 2, "Bruno");
    celula(q, 2, 2, "Carla");
    linha(q, 1);
    // Deleting Bruno moves Carla up as number 2; the table keeps 10 rows.
    f.jButton_QuadrosSCDel_mouseClicked(null);
    assertEquals("Carla", q.getColValue("nome", 1));
    assertEquals("2", q.getColValue("n_ordem", 1));
    assertEquals(10, q.dados.size());
    celula(a, 0, 0, "Carla");
    // The activity row stores the technician's number, 2, and follows later renames.
    assertEquals("2", a.getColValue("tecnico", 0));
    celula(q, 1, 2, "Carla Sousa");
    assertEquals("Carla Sousa", a.getColValue("tecnico_d", 0));
    linha(q, 0);
    boolean ok;
    // Deleting row 0 is refused with Carla referenced. The refusal opens a dialog, which throws
    // HeadlessException without a display, so that case also counts as refused.
    try { ok = q.del_ins_ok("Apagar"); } catch (HeadlessException e) { ok = false; }   // a recusa é mostrada
    assertFalse(ok);
    try { f.jButton_QuadrosSCDel_mouseClicked(null); } catch (HeadlessException e) {}
    assertEquals("Ana", q.getColValue("nome", 0));
    assertEquals("Carla Sousa", q.getColValue("nome", 1));
    linha(q, 2);
    // Inserting at row 2, below the referenced row, is allowed.
    assertTrue(q.del_ins_ok("Inserir"));
    // técnico/entidade repetidos; entidade escolhida pela designação
    celula(q, 0, 1, "123456789");
    celula(q, 1, 1, "123456789");
    celula(q, 0, 3, "Universidade");
    celula(q, 1, 3, "Universidade");
    // The entity is chosen by its designation and stored as code "01"; the same NIF and entity on
    // two lines is reported as repeated.
    assertEquals("01", q.getColValue("entidade", 0));
    assertTrue(tem(msgs(q.validar(null)), "Linha 2: Técnico/Entidade repetido com a linha 1"));
  }

  @Test public void pessoalSCComCurricula()
  {
    CBTabela_PessoalSC t = CBData.PessoalSC;
    Frame_CurricExt_N cn = (Frame_CurricExt_N)pg("CurricExt_N");
    // Six curriculum tabs exist before any input.
    assertEquals(6, cn.jTabbedPane.getTabCount());
    celula(t, 0, 2, "Maria Albertina");
    celula(t, 0, 1, "123456789");
    CBRegisto_CurricTec c = (CBRegisto_CurricTec)t.Lista_Curricula.elementAt(0);
    // Name and NIF are copied into the row's curriculum; the tab title keeps the first 8
    // characters of the name plus "...".
    assertEquals("1 - Maria Al...", cn.jTabbedPane.getTitleAt(0));
    assertEquals("Maria Albertina", c.getByName("nome").v);
    assertEquals("123456789", c.PAG.getJTextField_NIF().getText());
    t.on_add_row();
    assertEquals(7, cn.jTabbedPane.getTabCount());
    linha(t, 0);
    assertTrue(t.on_ins_row());
    assertEquals(8, cn.jTabbedPane.getTabCount());
    // Inserting above row 0 moves the same curriculum object to index 1 and renumbers the tabs;
    // the new first tab has no name.
    assertSame(c, t.Lista_Curricula.elementAt(1));
    assertEquals("2 - Maria Al...", cn.jTabbedPane.getTitleAt(1));
    assertEquals("1 - ", cn.jTabbedPane.getTitleAt(0));
    List<String> l = msgs(cn.validar_pg());
    assertEquals(1, l.size());
    // Only the named technician's curriculum, now number 2, is required; the empty new row's
    // curriculum is not.
    assertTrue(l.get(0).endsWith("técnico n.º 2: Preenchimento obrigatório"));
    escrever(c.PAG.getJTextArea_Curric(), "Doutorada em Física");
    assertTrue(msgs(cn.validar_pg()).isEmpty());
    assertTrue(tem(msgs(t.validar(null)), "Linha 2 incompleta: Entidade Externa - Preenchimento obrigatório"));
  }

  @Test public void honorariosCustosETotais()
  {
    CBTabela_Honorarios h = CBData.Honorarios;
    Frame_Honorarios f = (Frame_Honorarios)pg("Honorarios");
    celula(h, 0, 3, "10,5");
    celula(h, 0, 7, "100");
    celula(h, 0, 4, "20");
    celula(h, 0, 8, "10");
    // Each cost is the product of a pair of columns: 10,5 × 100 = 1050 from columns 3 and 7, and
    // 20 × 10 = 200 from columns 4 and 8, for a total of 1250.
    assertEquals("1050", h.getColValue("custo_0", 0));
    assertEquals("200", h.getColValue("custo_1", 0));
    assertEquals("1250", h.getColValue("custo_total", 0));
    celula(h, 1, 3, "1000");
    celula(h, 1, 7, "1");
    celula(h, 1, 7, "x");   // recusado
    // Row 1 gives 1000 × 1 = 1000, with the rejected "x" keeping the 1; the grand total of 2250
    // shows as "2.250,00".
    assertEquals("1000", h.getColValue("custo_total", 1));
    assertEquals("2.250,00", f.getJTextField_Total().getText());
    assertEquals("2", h.getColValue("n_ordem", 1));
    assertTrue(tem(msgs(f.validar_pg()), "Linha 1 incompleta: Entidade Externa - Preenchimento obrigatório"));
    f.clear_page();   // o total geral acompanha a tabela limpa
    assertTrue(CBData.Honorarios.isEmpty());
    // The total is parsed back by dropping the thousands dots and turning the comma into a point.
    assertEquals(0, _lib.to_double(f.getJTextField_Total().getText().replace(".", "").replace(',', '.')), 0);
  }

  @Test public void indicadoresValidamPorLinha()
  {
    CBTabela_IndicGerais t = CBData.IndicGerais;
    celula(t, 10, 3, "1,5");   // patentes: número inteiro
    // Row 10 takes whole numbers only, so 1,5 is dropped.
    assertEquals("", t.getColValue("pre_proj", 10));
    celula(t, 10, 3, "2");
    celula(t, 0, 3, "1,5");    // energia: valor
    celula(t, 1, 3, "Sim");
    assertEquals("2", t.getColValue("pre_proj", 10));
    assertEquals("1.5", t.getColValue("pre_proj", 0));
    // Row 0 stores 1,5 as "1.5" and shows it as "1,50"; row 1 takes the text "Sim".
    assertEquals("1,50", t.handler.j.getValueAt(0, 3));
    assertEquals("Sim", t.getColValue("pre_proj", 1));
    assertTrue(tem(msgs(t.validar(null)), "Linha 11 incompleta: Pós-Projecto - Preenchimento obrigatório"));
  }

  @Test public void professoresObrigatorios()
  {
    CBTabela_Professores t = CBData.Professores;
    celula(t, 0, 0, "Prof. Xavier");
    List<String> l = msgs(((Frame_Pareceres)pg("Pareceres")).validar_pg());
    // A professor with only a name gives exactly two messages, for category and university.
    assertEquals(2, l.size());
    assertTrue(tem(l, "Linha 1 incompleta: Categoria - Preenchimento obrigatório"));
    assertTrue(tem(l, "Linha 1 incompleta: Universidade - Preenchimento obrigatório"));
  }

  @Test public void caracterizacaoObrigatoriaAte32000()
  {
    Frame_CaractProj1 p1 = (Frame_CaractProj1)pg("CaractProj1");
    List<String> l = msgs(p1.validar_pg());
    assertEquals(2, l.size());
    assertTrue(tem(l, "Descrição sumária do Centro de I&DT a criar ou a dinamizar: Preenchimento obrigatório"));
    assertTrue(tem(l, "Identificação dos objectivos e metas do Centro de I&DT: Preenchimento obrigatório"));
    escrever(p1.getJTextArea_Descricao(), "x".repeat(32001));
    escrever(p1.getJTextArea_Identificacao(), "y".repeat(32000));
    l = msgs(p1.validar_pg());
    // 32001 characters is over the limit while 32000 passes, which leaves one message.
    assertEquals(1, l.size());
    assertTrue(l.get(0).contains("Texto demasiado extenso"));
    Frame_CaractProj2 p2 = (Frame_CaractProj2)pg("CaractProj2");
    // The second characterisation page has three required texts.
    assertEquals(3, msgs(p2.validar_pg()).size());
    escrever(p2.getJTextArea_Pertinencia(), "a");
    escrever(p2.getJTextArea_CaractInov(), "b");
    escrever(p2.getJTextArea_DesenvolvTec(), "c");
    assertTrue(msgs(p2.validar_pg()).isEmpty());
  }

  @Test public void validarFormularioNovo()
  {
    CHValid_Grp g = fmeFrame.validar();
    // A new form yields 16 page groups; the reference year is already filled, while empty lists
    // are reported by name.
    assertEquals(16, g.grps.size());
    assertEquals("01 - Parâmetros", ((CHValid_Grp)g.grps.elementAt(0)).title);
    List<String> l = msgs(g);
    assertFalse(tem(l, "Ano de Referência"));
    assertTrue(tem(l, "Enquadramento em Estratégias de Eficiência Colectiva - Preenchimento obrigatório"));
    assertTrue(tem(l, "Identificação do Promotor: Nome ou Designação Social - Preenchimento obrigatório"));
    assertTrue(tem(l, "Estabelecimentos do Promotor: Lista vazia"));
    assertTrue(tem(l, "Co-promotores: Lista vazia"));
    assertTrue(tem(l, "Identificação dos projectos de I&DT a desenvolver: Lista vazia"));
    assertTrue(tem(l, "Identificação da equipa técnica afecta ao Centro de I&DT: Lista vazia"));
    assertTrue(tem(l, "co-promotor n.º 1: "));
  }

  @Test public void limparEsvaziaSoAPagina()
  {
    celula(CBData.Professores, 0, 0, "Prof. Xavier");
    celula(CBData.Honorarios, 0, 1, "Universidade X");
    escrever(((Frame_CaractProj1)pg("CaractProj1")).getJTextArea_Descricao(), "texto");
    ((Frame_Pareceres)pg("Pareceres")).clear_page();
    assertTrue(CBData.Professores.isEmpty());
    // Clearing empties the professors table but keeps its 4 rows; other pages are untouched.
    assertEquals(4, CBData.Professores.dados.size());
    assertEquals("Universidade X", CBData.Honorarios.getColValue("entidade", 0));
    assertEquals("texto", CBData.CaractProj1.getByName("descricao").v);
    // Projectos: da barra de ferramentas fica a lista de projectos
    celula(CBData.ProjIDT, 0, 1, "Proj A");
    celula(CBData.TecnicosCentro, 0, 0, "Rui");
    Frame_Projectos f = (Frame_Projectos)pg("Projectos");
    fmeFrame.contexto = "toolbar";
    // From the toolbar only the team table is cleared; from the menu the project list is cleared
    // too.
    f.clear_page();
    assertEquals("Proj A", CBData.ProjIDT.getColValue("design", 0));
    assertTrue(CBData.TecnicosCentro.isEmpty());
    fmeFrame.contexto = "menu";
    f.clear_page();
    assertTrue(CBData.ProjIDT.isEmpty());
    // PessoalSC: um curriculum por linha que fica
    CBData.PessoalSC.on_add_row();
    escrever(((CBRegisto_CurricTec)CBData.PessoalSC.Lista_Curricula.elementAt(0)).PAG.getJTextArea_Curric(), "cv");
    ((Frame_PessoalSC)pg("PessoalSC")).clear_page();
    // Clearing drops the added seventh row's curriculum and empties the text of those that stay.
    assertEquals(6, CBData.PessoalSC.Lista_Curricula.size());
    assertEquals(6, ((Frame_CurricExt_N)pg("CurricExt_N")).jTabbedPane.getTabCount());
    assertEquals("", ((CBRegisto_CurricTec)CBData.PessoalSC.Lista_Curricula.elementAt(0)).getByName("curric").v);
  }
}
