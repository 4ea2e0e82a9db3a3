package fme;

import java.util.Vector;

class CBData
{
  static boolean reading_xml = false;
  static String cae = "", turismo = "0";

  static CBRegisto_Params Params;
  static CBRegisto_Promotor Promotor;
  static CBTabela_PromLocal PromLocal;
  static CBTabela_ListaCoop ListaCoop;
  static CBTabela_Socios Socios;
  static CBTabela_Part Participacoes;
  static CBRegisto_Dimensao Dimensao;
  static CBRegisto_ParamProj ParamProj;
  static CBRegisto_RecomPME RecomPME;
  static CBRegisto_AutoFin AutoFin;
  static CBTabela_NivQual NivQual;
  static CBRegisto_Responsavel Responsavel;
  static CBTabela_ProjCae ProjCae;
  static CBRegisto_CaractProj1 CaractProj1;
  static CBRegisto_CaractProj2 CaractProj2;
  static CBTabela_ProjIDT ProjIDT;
  static CBRegisto_ProjIDTTxt2 ProjIDTTxt2;
  static CBTabela_TecnicosCentro TecnicosCentro;
  static CBRegisto_SistGestaoTxt SistGestaoTxt;
  static CBTabela_QuadrosTecn QuadrosTecn;
  static CBRegisto_QuadrosTecnTxt QuadrosTecnTxt;
  static CBTabela_QuadrosSC QuadroSC;
  static CBTabela_ActQuadrosSC ActQuadroSC;
  static CBTabela_PessoalSC PessoalSC;
  static CBTabela_Honorarios Honorarios;
  static CBTabela_IndicGerais IndicGerais;
  static CBTabela_Professores Professores;
  static CBTabela_ActLista ActLista;
  static CBTabela_QInv QInv;
  static CBTabela_SubContrat SubContrat;
  static CBTabela_QuadrosTecn_Conj QuadrosTecn_Conj;

  /**
   * Every object created by criar, in creation order; each call replaces it with a fresh Vector,
   * so a reference kept from an earlier call still holds the old objects.
   */
  static Vector todos;

  // (re)cria todos os registos e tabelas; os parâmetros primeiro: as tabelas ligam-se a eles
  static void criar()
  {
    // Resetting the flags first means a repeated call starts from the same defaults as the first
    // one.
    reading_xml = false;
    cae = "";
    turismo = "0";
    todos = new Vector();
    todos.add(Params = new CBRegisto_Params());
    todos.add(Promotor = new CBRegisto_Promotor());
    todos.add(PromLocal = new CBTabela_PromLocal());
    // ListaCoop builds its own Socios, Part, Dimensao and other records for each co-promoter row;
    // the single instances created here belong to the main promoter, and Socios and Part fall back
    // to CBData.Dimensao when they are not found in ListaCoop's lists.
    todos.add(ListaCoop = new CBTabela_ListaCoop());
    todos.add(Socios = new CBTabela_Socios());
    todos.add(Participacoes = new CBTabela_Part());
    todos.add(Dimensao = new CBRegisto_Dimensao());
    todos.add(ParamProj = new CBRegisto_ParamProj());
    todos.add(RecomPME = new CBRegisto_RecomPME());
    todos.add(AutoFin = new CBRegisto_AutoFin());
    todos.add(NivQual = new CBTabela_NivQual());
    todos.add(Responsavel = new CBRegisto_Responsavel());
    todos.add(ProjCae = new CBTabela_ProjCae());
    todos.add(CaractProj1 = new CBRegisto_CaractProj1());
    todos.add(CaractProj2 = new CBRegisto_CaractProj2());
    todos.add(ProjIDT = new CBTabela_ProjIDT());
    todos.add(ProjIDTTxt2 = new CBRegisto_ProjIDTTxt2());
    todos.add(TecnicosCentro = new CBTabela_TecnicosCentro());
    todos.add(SistGestaoTxt = new CBRegisto_SistGestaoTxt());
    todos.add(QInv = new CBTabela_QInv());
    todos.add(QuadrosTecn = new CBTabela_QuadrosTecn());
    todos.add(QuadrosTecn_Conj = new CBTabela_QuadrosTecn_Conj());
    todos.add(QuadrosTecnTxt = new CBRegisto_QuadrosTecnTxt());
    todos.add(SubContrat = new CBTabela_SubContrat());
    todos.add(QuadroSC = new CBTabela_QuadrosSC());
    todos.add(ActQuadroSC = new CBTabela_ActQuadrosSC());
    todos.add(ActLista = new CBTabela_ActLista());
    todos.add(PessoalSC = new CBTabela_PessoalSC());
    todos.add(Honorarios = new CBTabela_Honorarios());
    todos.add(IndicGerais = new CBTabela_IndicGerais());
    todos.add(Professores = new CBTabela_Professores());
  }
}
