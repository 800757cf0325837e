package com.ralnedor.pms.bean;

/**
 * 工人（GET_WORKERS_LIST），与 Ren 是同一实体。
 */
public class GongrenBean extends Ren {
}
