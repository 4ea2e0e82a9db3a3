/*
 * Holds one technician's CV record, always bound to the page given to its constructor, and hands
 * that page a back-reference to this record. validar checks only the curric text, which must be
 * present and at most 32000 characters long; nome and nif are not checked here.
 */
package fme;

class CBRegisto_CurricTec extends CBRegisto
{
  public String getPagina(){ return "CurricExt_N"; }
  public Frame_CurricTec PAG;
  CBRegisto_CurricTec(Frame_CurricTec p)
  {
    tag = "CurricTec";
    PAG = p;
    PAG.CBData_CurricTec = this;
    started = true;
    Campos.add(new CHCampo_Text("nome", PAG.getJTextField_Nome(), null, this));
    Campos.add(new CHCampo_Text("nif", PAG.getJTextField_NIF(), null, this));
    Campos.add(new CHCampo_TextArea("curric", PAG.getJTextArea_Curric(), this));
  }

  CHValid_Grp validar(CHValid_Grp err_list, String nt)
  {
    if (err_list == null) err_list = new CHValid_Grp(this, "Curriculum do técnico"+nt);
    extract();
    String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
    if (getByName("curric").isEmpty()) err_list.add_msg(new CHValid_Msg("curric", "%o"));
    if (getByName("curric").v.length()>32000) err_list.add_msg(new CHValid_Msg("curric", erro));
    return err_list;
  }
}
