/*
 * Keeps the justification text for the technical staff tables and binds it to one of two page
 * variants, chosen by the fme-config setting. The text is required only when either staff table
 * has started and holds data. It may not exceed 32000 characters.
 */
package fme;

class CBRegisto_QuadrosTecnTxt extends CBRegisto
{
  public String getPagina(){ return "QuadrosTecn"; }
  /**
   * Initialize the class
   */
   Frame_QuadrosTecn P_1;
   Frame_QuadrosTecn_2 P_2;
  CBRegisto_QuadrosTecnTxt( )
  {
    tag = "TxtQuadrosTecn";
    // Only "fme-config-12.xml" uses the QuadrosTecn page; any other value uses QuadrosTecn_2, so
    // only one of P_1 and P_2 is assigned.
    if (CParseConfig.hconfig.get("fme-config").equals("fme-config-12.xml"))P_1 = (Frame_QuadrosTecn)fmeFrame.Paginas.getPage("QuadrosTecn");
    else P_2 = (Frame_QuadrosTecn_2)fmeFrame.Paginas.getPage("QuadrosTecn_2");
    if (P_1==null && P_2==null) return; 
    started = true;
    if (CParseConfig.hconfig.get("fme-config").equals("fme-config-12.xml")) Campos.add(new CHCampo_TextArea("texto", P_1.getJTextArea_Fundam(), this));
    else Campos.add(new CHCampo_TextArea("texto", P_2.getJTextArea_Fundam(), this));
  }
  /**
   * validar fundamentação
   */
  CHValid_Grp validar(CHValid_Grp err_list) 
  {
    if (err_list == null) err_list =  new CHValid_Grp(this,"Fundamentação");
    extract();
    String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres."; 
    if (getByName("texto").isEmpty() && ((CBData.QuadrosTecn.started && !CBData.QuadrosTecn.isEmpty()) ||
        (CBData.QuadrosTecn_Conj.started && !CBData.QuadrosTecn_Conj.isEmpty())))
      err_list.add_msg(new CHValid_Msg("texto", "%o"));
    if (!getByName("texto").isEmpty()&&getByName("texto").v.length()>32000)err_list.add_msg(new CHValid_Msg("texto", erro));
    return err_list;
  }
}
