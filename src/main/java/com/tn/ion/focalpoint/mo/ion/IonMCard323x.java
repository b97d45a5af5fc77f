/*
 * Models a card as a JPA entity that owns the card's CFM and SOAM rows: maintenance domains,
 * associations, MEGs, MEPs, MIPs, VLANs, AIS clients and their extension tables, all held as child
 * collections. Most add, edit and delete methods first push the change to the device through SNMP
 * sets on the row object and only then change the local collection. Adds set the parent and index,
 * create the row through its RowStatus column (mostly createAndWait, then the column values, then
 * active), and append the row. Deletes send destroy and then pass the row to removeChild. Edits
 * send a fixed group of fields for that row type.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmConfigErrorListEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmLtrEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmMaCompEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmMaMepListEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmMaNetEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmMdEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmMepDbEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmMepEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmMepEntry2;
import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmVlanEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMaEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMaNetEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMegEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMepAisClientEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMepAisExtensionEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMepCcExtension;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMepDbExtension;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMepDmExtension;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMepFlmExtensionEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMepLtExtensionEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMepMccExtensionEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMepTestExtensionEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMipEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMipStatisticsEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtPortIdlvEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtSystemLevelSenderIdTlv;
import com.tn.ion.focalpoint.mo.tc.RowStatus;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

/**
 * With JOINED inheritance, this class's columns live in their own table, joined by key to the
 * IonMCardFBRM table, so loading a card reads both tables.
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class IonMCard323x
    extends IonMCardFBRM implements IIonEntity {

  /**
   * mappedBy "parent" puts the foreign key on the child row, so the child's parent must point at
   * this card for the link to be stored. Cascade ALL makes persist, merge and remove of the card
   * carry through to this row.
   */
  @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
  @AutoDiscover
  private MionSoamExtSystemLevelSenderIdTlv soamExtSystemLevel;

  /**
   * Each collection below is the inverse side of a "parent" link on its child entity and is loaded
   * lazily on first access. Starting each one as an empty ArrayList lets the add methods append on
   * a new, unsaved card without a null check. Cascade ALL means removing the card also removes
   * every row it holds.
   */
  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<MionSoamExtPortIdlvEntry> soamExtPortIdlvEntrys = new ArrayList<MionSoamExtPortIdlvEntry> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<MionSoamExtMegEntry> soamExtMegEntrys = new ArrayList<MionSoamExtMegEntry> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<Mdot1agCfmMdEntry> dot1agCfgMdEntrys = new ArrayList<Mdot1agCfmMdEntry> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<Mdot1agCfmMaNetEntry> dot1agCfgMaEntrys = new ArrayList<Mdot1agCfmMaNetEntry> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<MionSoamExtMaEntry> ionSoamExtMaEntrys = new ArrayList<MionSoamExtMaEntry> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<MionSoamExtMaNetEntry> ionSoamExtMaNetEntrys = new ArrayList<MionSoamExtMaNetEntry> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<Mdot1agCfmMaCompEntry> dot1agCfmMaComps = new ArrayList<Mdot1agCfmMaCompEntry> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<Mdot1agCfmMepEntry> dot1agCfmMeps = new ArrayList<Mdot1agCfmMepEntry> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<Mdot1agCfmMepEntry2> dot1agCfmMeps2 = new ArrayList<Mdot1agCfmMepEntry2> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<MionSoamExtMepMccExtensionEntry> mepETHMCC = new ArrayList<MionSoamExtMepMccExtensionEntry> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<MionSoamExtMepTestExtensionEntry> mepETHTest = new ArrayList<MionSoamExtMepTestExtensionEntry> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<MionSoamExtMepDmExtension> mepDMs = new ArrayList<MionSoamExtMepDmExtension> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<MionSoamExtMepFlmExtensionEntry> mepFLMs = new ArrayList<MionSoamExtMepFlmExtensionEntry> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<MionSoamExtMepAisExtensionEntry> mepAISs = new ArrayList<MionSoamExtMepAisExtensionEntry> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<MionSoamExtMepAisClientEntry> mepAISClients = new ArrayList<MionSoamExtMepAisClientEntry> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<Mdot1agCfmVlanEntry> dot1agCfmVlanEntrys = new ArrayList<Mdot1agCfmVlanEntry> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<Mdot1agCfmMaMepListEntry> dot1agCfmMaMepList = new ArrayList<Mdot1agCfmMaMepListEntry> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<Mdot1agCfmMepDbEntry> dot1agCfmMepDb = new ArrayList<Mdot1agCfmMepDbEntry> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<MionSoamExtMepDbExtension> soamExtMepDbExtensions = new ArrayList<MionSoamExtMepDbExtension> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<MionSoamExtMipEntry> soamExtMips = new ArrayList<MionSoamExtMipEntry> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<MionSoamExtMipStatisticsEntry> soamExtMipStatisticses = new ArrayList<MionSoamExtMipStatisticsEntry> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<Mdot1agCfmConfigErrorListEntry> cfgErrorLists = new ArrayList<Mdot1agCfmConfigErrorListEntry> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<Mdot1agCfmLtrEntry> dot1agCfmLtrs = new ArrayList<Mdot1agCfmLtrEntry> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<MionSoamExtMepLtExtensionEntry> mepLtExtensions = new ArrayList<MionSoamExtMepLtExtensionEntry> ();

  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private Collection<MionSoamExtMepCcExtension> mepCcExtensions = new ArrayList<MionSoamExtMepCcExtension> ();

  /**
   * JPA builds entities through the no-argument constructor. The other two constructors pass the
   * chassis or the name straight to IonMCardFBRM.
   */
  public IonMCard323x() {
    super();
  }

  public IonMCard323x(IonMChassis parent) {
    super(parent);
  }

  public IonMCard323x(String name) {
    super(name);
  }

  public MionSoamExtSystemLevelSenderIdTlv getSoamExtSystemLevel() {
    return this.soamExtSystemLevel;
  }

  public void setSoamExtSystemLevel(MionSoamExtSystemLevelSenderIdTlv soamExtSystemLevel) {
    this.soamExtSystemLevel = soamExtSystemLevel;
  }

  /**
   * Getters return the live collection, so adding to it directly skips the SNMP sets that the add
   * and delete methods below perform. Setters replace the reference, and later adds go into
   * whichever collection was set last.
   */
  public Collection<MionSoamExtPortIdlvEntry> getSoamExtPortIdlvEntrys() {
    return this.soamExtPortIdlvEntrys;
  }

  public void setSoamExtPortIdlvEntrys(Collection<MionSoamExtPortIdlvEntry> soamExtPortIdlvEntrys) {
    this.soamExtPortIdlvEntrys = soamExtPortIdlvEntrys;
  }

  public Collection<MionSoamExtMegEntry> getSoamExtMegEntrys() {
    return this.soamExtMegEntrys;
  }

  public void setSoamExtMegEntrys(Collection<MionSoamExtMegEntry> soamExtMegEntrys) {
    this.soamExtMegEntrys = soamExtMegEntrys;
  }

  public Collection<Mdot1agCfmMdEntry> getDot1agCfgMdEntrys() {
    return this.dot1agCfgMdEntrys;
  }

  public void setDot1agCfgMdEntrys(Collection<Mdot1agCfmMdEntry> dot1agCfgMdEntrys) {
    this.dot1agCfgMdEntrys = dot1agCfgMdEntrys;
  }

  public Collection<Mdot1agCfmMaNetEntry> getDot1agCfgMaEntrys() {
    return this.dot1agCfgMaEntrys;
  }

  public void setDot1agCfgMaEntrys(Collection<Mdot1agCfmMaNetEntry> dot1agCfgMaEntrys) {
    this.dot1agCfgMaEntrys = dot1agCfgMaEntrys;
  }

  public Collection<MionSoamExtMaEntry> getIonSoamExtMaEntrys() {
    return this.ionSoamExtMaEntrys;
  }

  public void setIonSoamExtMaEntrys(Collection<MionSoamExtMaEntry> ionSoamExtMaEntrys) {
    this.ionSoamExtMaEntrys = ionSoamExtMaEntrys;
  }

  public Collection<MionSoamExtMaNetEntry> getIonSoamExtMaNetEntrys() {
    return this.ionSoamExtMaNetEntrys;
  }

  public void setIonSoamExtMaNetEntrys(Collection<MionSoamExtMaNetEntry> ionSoamExtMaNetEntrys) {
    this.ionSoamExtMaNetEntrys = ionSoamExtMaNetEntrys;
  }

  public Collection<Mdot1agCfmMaCompEntry> getDot1agCfmMaComps() {
    return this.dot1agCfmMaComps;
  }

  public void setDot1agCfmMaComps(Collection<Mdot1agCfmMaCompEntry> dot1agCfmMaComps) {
    this.dot1agCfmMaComps = dot1agCfmMaComps;
  }

  public Collection<Mdot1agCfmMepEntry> getDot1agCfmMeps() {
    return this.dot1agCfmMeps;
  }

  public void setDot1agCfmMeps(Collection<Mdot1agCfmMepEntry> dot1agCfmMeps) {
    this.dot1agCfmMeps = dot1agCfmMeps;
  }

  public Collection<Mdot1agCfmMepEntry2> getDot1agCfmMeps2() {
    return this.dot1agCfmMeps2;
  }

  public void setDot1agCfmMeps2(Collection<Mdot1agCfmMepEntry2> dot1agCfmMeps2) {
    this.dot1agCfmMeps2 = dot1agCfmMeps2;
  }

  public Collection<MionSoamExtMepMccExtensionEntry> getMepETHMCC() {
    return this.mepETHMCC;
  }

  public void setMepETHMCC(Collection<MionSoamExtMepMccExtensionEntry> mepETHMCC) {
    this.mepETHMCC = mepETHMCC;
  }

  public Collection<MionSoamExtMepTestExtensionEntry> getMepETHTest() {
    return this.mepETHTest;
  }

  public void setMepETHTest(Collection<MionSoamExtMepTestExtensionEntry> mepETHTest) {
    this.mepETHTest = mepETHTest;
  }

  public Collection<MionSoamExtMepDmExtension> getMepDMs() {
    return this.mepDMs;
  }

  public void setMepDMs(Collection<MionSoamExtMepDmExtension> mepDMs) {
    this.mepDMs = mepDMs;
  }

  public Collection<MionSoamExtMepFlmExtensionEntry> getMepFLMs() {
    return this.mepFLMs;
  }

  public void setMepFLMs(Collection<MionSoamExtMepFlmExtensionEntry> mepFLMs) {
    this.mepFLMs = mepFLMs;
  }

  public Collection<MionSoamExtMepAisExtensionEntry> getMepAISs() {
    return this.mepAISs;
  }

  public void setMepAISs(Collection<MionSoamExtMepAisExtensionEntry> mepAISs) {
    this.mepAISs = mepAISs;
  }

  public Collection<MionSoamExtMepAisClientEntry> getMepAISClients() {
    return this.mepAISClients;
  }

  public void setMepAISClients(Collection<MionSoamExtMepAisClientEntry> mepAISClients) {
    this.mepAISClients = mepAISClients;
  }

  public Collection<Mdot1agCfmVlanEntry> getDot1agCfmVlanEntrys() {
    return this.dot1agCfmVlanEntrys;
  }

  public void setDot1agCfmVlanEntrys(Collection<Mdot1agCfmVlanEntry> dot1agCfmVlanEntrys) {
    this.dot1agCfmVlanEntrys = dot1agCfmVlanEntrys;
  }

  public Collection<Mdot1agCfmMaMepListEntry> getDot1agCfmMaMepList() {
    return this.dot1agCfmMaMepList;
  }

  public void setDot1agCfmMaMepList(
      Collection<Mdot1agCfmMaMepListEntry> dot1agCfmMaMepList) {
    this.dot1agCfmMaMepList = dot1agCfmMaMepList;
  }

  public Collection<Mdot1agCfmMepDbEntry> getDot1agCfmMepDb() {
    return this.dot1agCfmMepDb;
  }

  public void setDot1agCfmMepDb(Collection<Mdot1agCfmMepDbEntry> dot1agCfmMepDb) {
    this.dot1agCfmMepDb = dot1agCfmMepDb;
  }

  public Collection<MionSoamExtMepDbExtension> getSoamExtMepDbExtensions() {
    return this.soamExtMepDbExtensions;
  }

  public void setSoamExtMepDbExtensions(Collection<MionSoamExtMepDbExtension> soamExtMepDbExtensions) {
    this.soamExtMepDbExtensions = soamExtMepDbExtensions;
  }

  public Collection<MionSoamExtMipEntry> getSoamExtMips() {
    return this.soamExtMips;
  }

  public void setSoamExtMips(Collection<MionSoamExtMipEntry> soamExtMips) {
    this.soamExtMips = soamExtMips;
  }

  public Collection<MionSoamExtMipStatisticsEntry> getSoamExtMipStatisticses() {
    return this.soamExtMipStatisticses;
  }

  public void setSoamExtMipStatisticses(Collection<MionSoamExtMipStatisticsEntry> soamExtMipStatisticses) {
    this.soamExtMipStatisticses = soamExtMipStatisticses;
  }

  public Collection<Mdot1agCfmConfigErrorListEntry> getCfgErrorLists() {
    return this.cfgErrorLists;
  }

  public void setCfgErrorLists(
      Collection<Mdot1agCfmConfigErrorListEntry> cfgErrorLists) {
    this.cfgErrorLists = cfgErrorLists;
  }

  public Collection<Mdot1agCfmLtrEntry> getDot1agCfmLtrs() {
    return this.dot1agCfmLtrs;
  }

  public void setDot1agCfmLtrs(Collection<Mdot1agCfmLtrEntry> dot1agCfmLtrs) {
    this.dot1agCfmLtrs = dot1agCfmLtrs;
  }

  public Collection<MionSoamExtMepLtExtensionEntry> getMepLtExtensions() {
    return this.mepLtExtensions;
  }

  public void setMepLtExtensions(Collection<MionSoamExtMepLtExtensionEntry> mepLtExtensions) {
    this.mepLtExtensions = mepLtExtensions;
  }

  public Collection<MionSoamExtMepCcExtension> getMepCcExtensions() {
    return this.mepCcExtensions;
  }

  public void setMepCcExtensions(Collection<MionSoamExtMepCcExtension> mepCcExtensions) {
    this.mepCcExtensions = mepCcExtensions;
  }

  /**
   * Returns false on null without sending anything. Otherwise it sends the rows in this order:
   * createAndWait status, then the create fields as one multi-set, then active status. The entry
   * joins the local collection only after all of these sets have been issued.
   */
  public boolean addSOAMMd(Mdot1agCfmMdEntry soamMd) {
    if (soamMd == null) {
      return false;
    }
    soamMd.setParent(this);
    this.updateSOAMMdStatus(soamMd, RowStatus.CreateAndWait.getValue());

    soamMd.sendMultiSnmpSetManually(Mdot1agCfmMdEntry.getCreateFields());
    this.updateSOAMMdStatus(soamMd, RowStatus.Active.getValue());
    this.dot1agCfgMdEntrys.add(soamMd);
    return true;
  }

  /**
   * Writes the status onto the object, then sends only the status field so the status change
   * reaches the device on its own, apart from other column sets. It always returns true, and
   * callers ignore the result.
   */
  private boolean updateSOAMMdStatus(Mdot1agCfmMdEntry soamMd, int status) {
    if (soamMd != null) {
      soamMd.setAgCfmMdRowStatus(status);
    }
    soamMd.sendSnmpSetManually(Mdot1agCfmMdEntry.getSOAMMdStatus());
    return true;
  }

  /**
   * Sends destroy for the domain row before calling removeChild on the local domain collection. A
   * null entry returns false and sends nothing.
   */
  public boolean deleteSOAMMd(Mdot1agCfmMdEntry soamMd) {
    if (soamMd == null) {
      return false;
    }
    this.updateSOAMMdStatus(soamMd, RowStatus.Destroy.getValue());
    this.removeChild(soamMd, this.dot1agCfgMdEntrys);

    return true;
  }

  /**
   * A null entry is skipped, but the method still returns true, so callers cannot tell an edit
   * from a no-op.
   */
  public boolean editSOAMMd(Mdot1agCfmMdEntry soamMd) {
    if (soamMd != null) {
      soamMd.sendMultiSnmpSetManually(Mdot1agCfmMdEntry.getEditFields());
    }
    return true;
  }

  /**
   * Only a null soamMa returns false. The other two arguments are used without a check. It sends
   * just the CCM interval field of the MA row. It then sets the parent on the extension MA entry
   * and sends its editable fields, and sets the parent on the component entry and sends only its
   * permission field. None of the three objects is added to a local collection here.
   */
  public boolean editSOAMMa(Mdot1agCfmMaNetEntry soamMa,
      Mdot1agCfmMaCompEntry cfmMaComEntry, MionSoamExtMaEntry extMaentry) {
    if (soamMa == null) {
      return false;
    }
    soamMa.sendSnmpSetManually(Mdot1agCfmMaNetEntry.getMaNetCcmIntervalField());

    extMaentry.setParent(this);
    extMaentry.sendMultiSnmpSetManually(MionSoamExtMaEntry.getEditableFields());

    cfmMaComEntry.setParent(this);
    cfmMaComEntry.sendSnmpSetManually(Mdot1agCfmMaCompEntry.getPermissionField());
    return true;
  }

  /**
   * All four rows must be non-null, or it returns false before any set. The MA net row goes
   * through createAndWait, its edit fields, the extension MA net fields and then active. The
   * component row then goes through createAndWait, its editable fields, the extension MA fields
   * and then active. Each extension is written while its related row is still waiting. The four
   * rows are added to their collections only after every set.
   */
  public boolean addSOAMMa(Mdot1agCfmMaNetEntry soamMa,
      MionSoamExtMaNetEntry extMaEntry, Mdot1agCfmMaCompEntry cfmMaComEntry,
      MionSoamExtMaEntry extMaentry) {
    if (soamMa == null || extMaEntry == null || cfmMaComEntry == null || extMaentry == null) {
      return false;
    }
    soamMa.setParent(this);
    this.updatesoamMaStatus(soamMa, RowStatus.CreateAndWait.getValue());
    soamMa.sendMultiSnmpSetManually(Mdot1agCfmMaNetEntry.getEditFields());

    extMaEntry.setParent(this);
    extMaEntry.sendMultiSnmpSetManually(MionSoamExtMaNetEntry.getEditableFields());

    this.updatesoamMaStatus(soamMa, RowStatus.Active.getValue());

    cfmMaComEntry.setParent(this);
    this.updateMdot1agCfmMaCompEntry(cfmMaComEntry, RowStatus.CreateAndWait.getValue());
    cfmMaComEntry.sendMultiSnmpSetManually(Mdot1agCfmMaCompEntry.getEditableFields());

    extMaentry.setParent(this);
    extMaentry.sendMultiSnmpSetManually(MionSoamExtMaEntry.getEditableFields());

    this.updateMdot1agCfmMaCompEntry(cfmMaComEntry, RowStatus.Active.getValue());

    this.dot1agCfgMaEntrys.add(soamMa);
    this.ionSoamExtMaNetEntrys.add(extMaEntry);
    this.dot1agCfmMaComps.add(cfmMaComEntry);
    this.ionSoamExtMaEntrys.add(extMaentry);

    return true;
  }

  /**
   * Sets the MA net RowStatus on the object and sends that single field. It always returns true.
   */
  private boolean updatesoamMaStatus(Mdot1agCfmMaNetEntry soamMa, int rowStatus) {
    if (soamMa != null) {
      soamMa.setAgCfmMaNetRowStatus(rowStatus);
    }
    soamMa.sendSnmpSetManually(Mdot1agCfmMaNetEntry.getMaNetRowStatusField());
    return true;
  }

  /**
   * Builds a throwaway component entry whose index is "1." followed by the MA's index; for
   * example, MA index "2.5" gives "1.2.5". It destroys that component row first, then destroys the
   * MA net row and calls removeChild on it. The extension rows and component collections are left
   * unchanged locally.
   */
  public boolean deleteSOAMMa(Mdot1agCfmMaNetEntry soamMa) {
    if (soamMa == null) {
      return false;
    }
    String snmpIndex = soamMa.getSnmpIndex();
    Mdot1agCfmMaCompEntry entry = new Mdot1agCfmMaCompEntry(this);
    entry.setSnmpIndex("1." + snmpIndex);
    this.updateMdot1agCfmMaCompEntry(entry, RowStatus.Destroy.getValue());

    this.updatesoamMaStatus(soamMa, RowStatus.Destroy.getValue());
    this.removeChild(soamMa, this.dot1agCfgMaEntrys);

    return true;
  }

  /**
   * This is public, unlike the other status helpers, and is used by both addSOAMMa and
   * deleteSOAMMa. A null entry returns false and sends nothing. Otherwise it sets the component
   * RowStatus and sends only that field.
   */
  public boolean updateMdot1agCfmMaCompEntry(Mdot1agCfmMaCompEntry entry, int status) {
    if (entry != null) {
      entry.setAgCfmMaCompRowStatus(status);
      entry.sendSnmpSetManually(Mdot1agCfmMaCompEntry.getRowStatusField());
      return true;
    }
    return false;
  }

  /**
   * Sends destroy for the MA MEP-list row, then calls removeChild on the local MEP-list
   * collection. A null entry returns false.
   */
  public boolean deleteSOAMMaMep(Mdot1agCfmMaMepListEntry soamMaMep) {
    if (soamMaMep == null) {
      return false;
    }
    this.updatesoamMaMepStatus(soamMaMep, RowStatus.Destroy.getValue());

    this.removeChild(soamMaMep, this.dot1agCfmMaMepList);
    return true;
  }

  /**
   * A null entry is silently skipped, and the method returns true in every case.
   */
  private boolean updatesoamMaMepStatus(Mdot1agCfmMaMepListEntry soamMaMep, int status) {
    if (soamMaMep != null) {
      soamMaMep.setAgCfmMaMepListRowStatus(status);
      soamMaMep.sendSnmpSetManually(Mdot1agCfmMaMepListEntry.getMaMepStatus());
    }
    return true;
  }

  /**
   * Sets the given index and the parent, then sends only createAndWait. No column values or active
   * status are sent here before the row is added locally.
   */
  public boolean addSOAMMaMep(Mdot1agCfmMaMepListEntry soamMaMep, String snmpIndex) {
    if (soamMaMep == null) {
      return false;
    }
    soamMaMep.setSnmpIndex(snmpIndex);
    soamMaMep.setParent(this);
    this.updatesoamMaMepStatus(soamMaMep, RowStatus.CreateAndWait.getValue());

    this.dot1agCfmMaMepList.add(soamMaMep);
    return true;
  }

  /**
   * Builds the VLAN row itself from the index and primary VID. It sends createAndWait alone first.
   * It then sets both the primary VID and active status on the object before sending the
   * editable-field group, so that single multi-set carries whatever that group contains. It always
   * returns true.
   */
  public boolean addSOAMCfmVlan(String snmpIndex, int primaryVid) {
    Mdot1agCfmVlanEntry vlan = new Mdot1agCfmVlanEntry();
    vlan.setSnmpIndex(snmpIndex);
    vlan.setParent(this);

    vlan.setAgCfmVlanRowStatus(RowStatus.CreateAndWait.getValue());
    vlan.sendSnmpSetManually(Mdot1agCfmVlanEntry.getCfmVlanRowStatus());

    vlan.setAgCfmVlanPrimaryVid(primaryVid);
    vlan.setAgCfmVlanRowStatus(RowStatus.Active.getValue());
    vlan.sendMultiSnmpSetManually(Mdot1agCfmVlanEntry.getCfmVlanEditableFields());

    this.dot1agCfmVlanEntrys.add(vlan);

    return true;
  }

  /**
   * Expects a non-null entry, since it is used without a check. It sends destroy for the VLAN row,
   * then calls removeChild on the local VLAN collection.
   */
  public void deleteSOAMCfmVlan(Mdot1agCfmVlanEntry entry) {
    entry.setAgCfmVlanRowStatus(RowStatus.Destroy.getValue());
    entry.sendSnmpSetManually(Mdot1agCfmVlanEntry.getCfmVlanRowStatus());

    this.removeChild(entry, this.dot1agCfmVlanEntrys);
  }

  /**
   * The index must be a plain decimal integer, such as "12", because it is also parsed into the
   * MEG identifier. For other text, parseInt throws NumberFormatException after createAndWait has
   * already been sent and before the row is added locally. A null MEG does nothing and still
   * returns true.
   */
  public boolean addSOAMMeg(MionSoamExtMegEntry soamMeg, String index) {
    if (soamMeg != null) {
      soamMeg.setSnmpIndex(index);
      soamMeg.setParent(this);
      this.updatesoamMegStatus(soamMeg, RowStatus.CreateAndWait.getValue());
      soamMeg.setIonSoamExtMegIdentifier(Integer.parseInt(index));
      soamMeg.sendMultiSnmpSetManually(MionSoamExtMegEntry.getCreateFields());

      this.soamExtMegEntrys.add(soamMeg);
    }
    return true;
  }

  /**
   * Sets the MEG RowStatus and sends only that field. A null entry is skipped, and the method
   * always returns true.
   */
  private boolean updatesoamMegStatus(MionSoamExtMegEntry soamMeg, int status) {
    if (soamMeg != null) {
      soamMeg.setSoamExtMegRowStatus(status);
      soamMeg.sendSnmpSetManually(MionSoamExtMegEntry.getMegStatus());
    }
    return true;
  }

  /**
   * Sends destroy for the MEG row, then calls removeChild on the MEG collection. A null entry
   * returns false.
   */
  public boolean deleteSOAMMaMeg(MionSoamExtMegEntry soamMaMeg) {
    if (soamMaMeg == null) {
      return false;
    }
    this.updatesoamMegStatus(soamMaMeg, RowStatus.Destroy.getValue());
    this.removeChild(soamMaMeg, this.soamExtMegEntrys);
    return true;
  }

  /**
   * Sends the MEG edit-field group. A null entry is skipped, but the method still returns true.
   */
  public boolean editSOAMMeg(MionSoamExtMegEntry soamMeg) {
    if (soamMeg != null) {
      soamMeg.sendMultiSnmpSetManually(MionSoamExtMegEntry.getEditFields());
    }
    return true;
  }

  /**
   * Sends the MEP edit-field group. A null entry is skipped, but the method still returns true.
   */
  public boolean editSOAMMep(Mdot1agCfmMepEntry soamMep) {
    if (soamMep != null) {
      soamMep.sendMultiSnmpSetManually(Mdot1agCfmMepEntry.getEditFields());
    }
    return true;
  }

  /**
   * The index is "0." followed by the MEG and MEP ids; for example, megId "4" and mepId "2" give
   * "0.4.2". The MEP is added to the local collection before the active status set is sent. Unlike
   * addSOAMMepOfMA, this method has no domain part in the index.
   */
  public boolean addSOAMMepOfMeg(Mdot1agCfmMepEntry soamMep, String megId, String mepId) {
    if (soamMep != null) {
      String snmpIndex = "0." + megId + "." + mepId;
      soamMep.setSnmpIndex(snmpIndex);
      soamMep.setParent(this);
      this.updatesoamMepStatus(soamMep, RowStatus.CreateAndWait.getValue());

      soamMep.sendMultiSnmpSetManually(Mdot1agCfmMepEntry.getEditFields());
      this.dot1agCfmMeps.add(soamMep);

      this.updatesoamMepStatus(soamMep, RowStatus.Active.getValue());

    }
    return true;
  }

  /**
   * The index joins the domain, association and MEP ids with dots; for example, "1", "3" and "5"
   * give "1.3.5". The rest follows addSOAMMepOfMeg: createAndWait, edit fields, local add, then
   * active.
   */
  public boolean addSOAMMepOfMA(Mdot1agCfmMepEntry soamMep, String mdId,
      String maId, String mepId) {
    if (soamMep != null) {
      String snmpIndex = mdId + "." + maId + "." + mepId;
      soamMep.setSnmpIndex(snmpIndex);
      soamMep.setParent(this);
      this.updatesoamMepStatus(soamMep, RowStatus.CreateAndWait.getValue());

      soamMep.sendMultiSnmpSetManually(Mdot1agCfmMepEntry.getEditFields());
      this.dot1agCfmMeps.add(soamMep);

      this.updatesoamMepStatus(soamMep, RowStatus.Active.getValue());

    }
    return true;
  }

  /**
   * Sets the MEP RowStatus and sends only that field. A null entry is skipped, and the method
   * always returns true.
   */
  private boolean updatesoamMepStatus(Mdot1agCfmMepEntry soamMep, int status) {
    if (soamMep != null) {
      soamMep.setAgCfmMepRowStatus(status);
      soamMep.sendSnmpSetManually(Mdot1agCfmMepEntry.getMepStatus());
    }
    return true;
  }

  /**
   * Sends destroy for the MEP row, then calls removeChild on dot1agCfmMeps. A null entry returns
   * false.
   */
  public boolean deleteSOAMMep(Mdot1agCfmMepEntry soamMaMep) {
    if (soamMaMep == null) {
      return false;
    }
    this.updatesoamMepStatus(soamMaMep, RowStatus.Destroy.getValue());

    this.removeChild(soamMaMep, this.dot1agCfmMeps);

    return true;
  }

  /**
   * No null check. It writes the literal status 5 and sends that field alone, then sends the DM
   * edit-field group as a separate multi-set.
   */
  public boolean editMepDM(MionSoamExtMepDmExtension soamMepDM) {
    soamMepDM.setSoamExtMepDmExtensionStatus(5);
    soamMepDM.sendSnmpSetManually(MionSoamExtMepDmExtension.getMepDMStatus());
    soamMepDM.sendMultiSnmpSetManually(MionSoamExtMepDmExtension.getEditFields());
    return true;
  }

  /**
   * No null check. It writes the literal status 3 and sends it alone, then sends the test
   * edit-field group.
   */
  public boolean editMepMccTest(MionSoamExtMepTestExtensionEntry soamExtMepTest) {
    soamExtMepTest.setSoamExtMepTestExtensionStatus(3);
    soamExtMepTest.sendSnmpSetManually(MionSoamExtMepTestExtensionEntry.getMepTestStatus());
    soamExtMepTest.sendMultiSnmpSetManually(MionSoamExtMepTestExtensionEntry.getEditFields());

    return true;
  }

  /**
   * No null check. It writes the literal MCC status 1 and sends it alone before the MCC edit-field
   * group.
   */
  public boolean editMepEthMcc(MionSoamExtMepMccExtensionEntry soamMepEthMcc) {
    soamMepEthMcc.setSoamExtMepMccExtensionMccStatus(1);
    soamMepEthMcc.sendSnmpSetManually(MionSoamExtMepMccExtensionEntry.getMepMccExtensionStatus());
    soamMepEthMcc.sendMultiSnmpSetManually(MionSoamExtMepMccExtensionEntry.getEditFields());

    return true;
  }

  /**
   * Writes 1 into the clear-statistics field and sends only that field. No other FLM values are
   * sent.
   */
  public boolean resetMepFlmClearStatistics(
      MionSoamExtMepFlmExtensionEntry soamMepFlm) {
    soamMepFlm.setSoamExtMepFlmExtensionClearStatistics(1);
    soamMepFlm.sendSnmpSetManually(MionSoamExtMepFlmExtensionEntry.getMepFlmClearSta());
    return true;
  }

  /**
   * Sends the FLM edit-field group without any status set first. There is no null check.
   */
  public boolean editMepFlm(MionSoamExtMepFlmExtensionEntry soamMepFlm) {
    soamMepFlm.sendMultiSnmpSetManually(MionSoamExtMepFlmExtensionEntry.getEditFields());
    return true;
  }

  /**
   * Sends the AIS extension edit-field group. There is no null check.
   */
  public boolean editMepAIS(MionSoamExtMepAisExtensionEntry soamMepAIS) {
    soamMepAIS.sendMultiSnmpSetManually(MionSoamExtMepAisExtensionEntry.getEditFields());
    return true;
  }

  /**
   * Unlike the other adds, the row is created in one step with createAndGo, sent alone. The
   * editable fields follow in a second multi-set, and then the row is added locally. A null entry
   * returns false.
   */
  public boolean addMepAISClient(MionSoamExtMepAisClientEntry soamMepAISClient, String index) {
    if (soamMepAISClient == null) {
      return false;
    }

    soamMepAISClient.setSnmpIndex(index);
    soamMepAISClient.setParent(this);
    soamMepAISClient.setSoamExtAisClientTableRowStatus(RowStatus.CreateAndGo.getValue());
    soamMepAISClient.sendSnmpSetManually(MionSoamExtMepAisClientEntry.getEditRowStatus());

    soamMepAISClient.sendMultiSnmpSetManually(MionSoamExtMepAisClientEntry.getEditableFields());

    this.mepAISClients.add(soamMepAISClient);

    return true;
  }

  /**
   * Returns false on null. Otherwise it sends the editable-field group without touching the row
   * status.
   */
  public boolean editMepAISClient(MionSoamExtMepAisClientEntry soamMepAISClient) {
    if (soamMepAISClient == null) {
      return false;
    }
    soamMepAISClient.sendMultiSnmpSetManually(MionSoamExtMepAisClientEntry.getEditableFields());
    return true;
  }

  /**
   * Sends destroy for the AIS client row, then removes it locally. A null entry returns false.
   */
  public boolean deleteMepAISClient(MionSoamExtMepAisClientEntry soamMepAISClient) {
    if (soamMepAISClient == null) {
      return false;
    }
    soamMepAISClient.setSoamExtAisClientTableRowStatus(RowStatus.Destroy.getValue());
    soamMepAISClient.sendSnmpSetManually(MionSoamExtMepAisClientEntry.getEditRowStatus());
    this.removeChild(soamMepAISClient, this.mepAISClients);
    return true;
  }

  /**
   * Sends the MEP statistics field group. A null MEP is skipped.
   */
  public void editMepStatistics(Mdot1agCfmMepEntry dot1agCfmMep) {
    if (dot1agCfmMep != null) {
      dot1agCfmMep.sendMultiSnmpSetManually(Mdot1agCfmMepEntry.getEditMepStatistics());
    }
  }

  /**
   * Sends the MIP edit-field group. A null MIP is skipped.
   */
  public void editSOAMMip(MionSoamExtMipEntry soamMip) {
    if (soamMip != null) {
      soamMip.sendMultiSnmpSetManually(MionSoamExtMipEntry.getEditFields());
    }
  }

  /**
   * Like addSOAMMeg, the index is parsed as the MIP identifier, so it must be decimal text such as
   * "7". Otherwise parseInt throws NumberFormatException after createAndWait has been sent. A null
   * MIP returns true without sending anything.
   */
  public boolean addSOAMMip(MionSoamExtMipEntry soamMip, String index) {
    if (soamMip != null) {
      soamMip.setSnmpIndex(index);
      soamMip.setParent(this);
      this.updatesoamMipStatus(soamMip, RowStatus.CreateAndWait.getValue());
      soamMip.setIonSoamExtMipIdentifier(Integer.parseInt(index));
      soamMip.sendMultiSnmpSetManually(MionSoamExtMipEntry.getCreateFields());

      this.soamExtMips.add(soamMip);
    }
    return true;
  }

  /**
   * Sets the MIP RowStatus and sends only that field. A null entry is skipped, and the method
   * always returns true.
   */
  private boolean updatesoamMipStatus(MionSoamExtMipEntry soamMip, int status) {
    if (soamMip != null) {
      soamMip.setSoamExtMipRowStatus(status);
      soamMip.sendSnmpSetManually(MionSoamExtMipEntry.getMipStatus());
    }
    return true;
  }

  /**
   * Sends destroy for the MIP row, then calls removeChild on soamExtMips. A null entry returns
   * false. The MIP statistics rows are not touched.
   */
  public boolean deleteSOAMMaMip(MionSoamExtMipEntry soamMip) {
    if (soamMip == null) {
      return false;
    }
    this.updatesoamMipStatus(soamMip, RowStatus.Destroy.getValue());
    this.removeChild(soamMip, this.soamExtMips);

    return true;
  }
}
